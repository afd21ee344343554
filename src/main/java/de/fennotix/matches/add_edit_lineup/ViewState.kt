/*
 * Carries the header label emitted by AddEditLineupVM.
 */
package de.fennotix.matches.add_edit_lineup

import com.renvifen.papercut.view_model.Data

data class ViewState(val maxLineup: String) : Data()
