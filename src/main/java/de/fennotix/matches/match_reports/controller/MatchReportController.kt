/*
 * Builds one report row per AdapterItem and forwards each row click's adapter position to the
 * listener; null data builds no rows.
 */
package de.fennotix.matches.match_reports.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.matches.match_reports.view_holder.reportItem

data class MatchReportController(val listener: MatchReportListener) :
    TypedEpoxyController<List<AdapterItem>?>() {

    override fun buildModels(data: List<AdapterItem>?) {
        data?.forEach { item ->
            reportItem {
                // The row id joins the item's id and title, so id 12 and title "Goal" give
                // "12Goal".
                id("${item.id}${item.title}")
                title(item.title)
                onClick { _, _, _, position ->
                    this@MatchReportController.listener.onItemClick(position)
                }
            }
        }
    }
}
