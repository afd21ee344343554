/*
 * Holds the month pages, the selected index and an adapter-ready flag; the view model changes
 * these in place.
 */
package de.fennotix.calendar.calendar_container.ui

import com.renvifen.app_common.view_pager_adapters.PagerWrapper
import com.renvifen.papercut.view_model.Data

data class PagerData(
    val list: List<PagerWrapper>,
    var preselect: Int,
    var isInitialized: Boolean = false
): Data()
