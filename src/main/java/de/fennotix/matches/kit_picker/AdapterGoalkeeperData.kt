/*
 * Bundles a list of adapter items with a preselect integer as a Data value.
 */
package de.fennotix.matches.kit_picker

import com.renvifen.papercut.view_model.Data
import de.fennotix.matches.kit_picker.controller.AdapterItem

data class AdapterGoalkeeperData(
    val list: List<AdapterItem>,
    val preselect: Int
) : Data()
