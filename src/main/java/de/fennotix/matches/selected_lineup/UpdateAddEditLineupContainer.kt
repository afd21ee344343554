/*
 * Holds header text for the add/edit lineup container, which is published on the bus.
 */
package de.fennotix.matches.selected_lineup

import com.renvifen.papercut.view_model.Data

data class UpdateAddEditLineupContainer(
    val string: String
) : Data()
