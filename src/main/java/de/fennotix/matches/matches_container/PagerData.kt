/*
 * Holds the pager's tab descriptors, which tab to preselect, and a mutable initialized flag.
 */
package de.fennotix.matches.matches_container

import com.renvifen.app_common.view_pager_adapters.PagerWrapper
import com.renvifen.papercut.view_model.Data

data class PagerData(
    val list: List<PagerWrapper>,
    var isInitialized: Boolean = false,
    var preselect: Int = 0
) : Data()
