/*
 * Data event carrying the screen title, taken from the phase type name.
 */
package de.fennotix.matches.club_event_list

import com.renvifen.papercut.view_model.Data

data class ViewState(
    val title: String
) : Data()
