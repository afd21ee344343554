/*
 * Data value carrying the title shown in the screen's header.
 */
package de.fennotix.registrations.single_register

import com.renvifen.papercut.view_model.Data

data class HeaderViewState(
    val title: String
) : Data()
