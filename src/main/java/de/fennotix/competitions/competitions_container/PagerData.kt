/*
 * Holds the pager pages, the index to open first, and an adapter-initialized flag that is changed
 * in place.
 */
package de.fennotix.competitions.competitions_container

import com.renvifen.app_common.view_pager_adapters.PagerWrapper
import com.renvifen.papercut.view_model.Data

data class PagerData(
    val list: MutableList<PagerWrapper>,
    var isInitialized: Boolean = false,
    var preselect: Int = 0
)  : Data()
