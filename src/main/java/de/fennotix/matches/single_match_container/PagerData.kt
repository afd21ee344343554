/*
 * Bundles PagerWrapper items with a mutable initialization flag and a preselect index that
 * defaults to 0.
 */
package de.fennotix.matches.single_match_container

import com.renvifen.app_common.view_pager_adapters.PagerWrapper
import com.renvifen.papercut.view_model.Data

data class PagerData(
    val list: List<PagerWrapper>,
    var isInitialized: Boolean = false,
    var preselect: Int = 0
) : Data()
