/*
 * Holds the pager pages, the index to preselect, and a mutable flag that AddEditLineupVM sets once
 * the adapter is set up.
 */
package de.fennotix.matches.add_edit_lineup

import com.renvifen.app_common.view_pager_adapters.PagerWrapper
import com.renvifen.papercut.view_model.Data

data class PagerData(
    val list: List<PagerWrapper>,
    var isInitialized: Boolean = false,
    var preselect: Int = 0
) : Data()
