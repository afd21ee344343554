/*
 * Data event carrying the navigation bundle for the add/edit screen.
 */
package de.fennotix.matches.club_event_list

import android.os.Bundle

import com.renvifen.papercut.view_model.Data

data class ToAddEditEvent(
    val bundle: Bundle
) : Data()
