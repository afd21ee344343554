/*
 * Carries the argument bundle for opening the add/edit event screen.
 */
package de.fennotix.matches.event_list

import android.os.Bundle

import com.renvifen.papercut.view_model.Data

data class ToAddEditEvent(val bundle: Bundle): Data()
