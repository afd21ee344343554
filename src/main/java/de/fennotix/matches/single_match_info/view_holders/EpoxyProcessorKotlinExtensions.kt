/*
 * Lets Epoxy model-building code create and add phase header and item models in a lambda block.
 */
package de.fennotix.matches.single_match_info.view_holders

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.matchPhaseHeader(modelInitializer: MatchPhaseHeaderModelBuilder.() -> Unit) {
    // The initializer runs before add, so every attribute is set before the collector sees the
    // model.
    add(
        MatchPhaseHeaderModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.matchPhaseItem(modelInitializer: MatchPhaseItemModelBuilder.() -> Unit) {
    add(
        MatchPhaseItemModel_()
            .apply(modelInitializer)
    )
}
