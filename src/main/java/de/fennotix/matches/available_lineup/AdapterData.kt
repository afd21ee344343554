/*
 * Holds the full adapter list, a mutable filtered subset and a scroll-to-top flag as view model
 * data.
 */
package de.fennotix.matches.available_lineup

import com.renvifen.papercut.view_model.Data
import de.fennotix.matches.available_lineup.controller.AdapterItem

data class AdapterData(val list: List<AdapterItem>, var filteredList: List<AdapterItem>, var scrollToTop: Boolean): Data()
