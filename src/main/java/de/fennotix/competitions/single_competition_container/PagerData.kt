/*
 * Holds the pager pages plus mutable flags for adapter setup and the preselected page index.
 */
package de.fennotix.competitions.single_competition_container

import com.renvifen.app_common.view_pager_adapters.PagerWrapper
import com.renvifen.papercut.view_model.Data

data class PagerData(
    val list: List<PagerWrapper>,
    var isInitialized: Boolean = false,
    var preselect: Int = 0
) : Data()
