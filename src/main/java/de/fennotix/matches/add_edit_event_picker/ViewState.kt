/*
 * Holds the two label strings the view model emits to the view.
 */
package de.fennotix.matches.add_edit_event_picker

import com.renvifen.papercut.view_model.Data

data class ViewState(
    val label: String,
    val clearLabel: String
): Data()
