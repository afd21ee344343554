/*
 * Data event that carries the bottom sheet's PDF list items to the view model.
 */
package de.fennotix.matches.single_match_container.bottom_sheet

import com.renvifen.papercut.view_model.Data

import de.fennotix.matches.single_match_container.bottom_sheet.controller.AdapterItem

data class AdapterData(
    val list: List<AdapterItem>
) : Data()
