/*
 * Adds one report row model, configured by the given builder lambda, to the collector.
 */
package de.fennotix.matches.match_reports.view_holder

import com.airbnb.epoxy.EpoxyBuildScope
import com.airbnb.epoxy.ModelCollector

@EpoxyBuildScope
inline fun ModelCollector.reportItem(modelInitializer: ReportItemModelBuilder.() -> Unit) {
    add(ReportItemModel_().apply(modelInitializer))
}
