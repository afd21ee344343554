/*
 * Provides DSL helpers for building the officials list. Each helper creates the matching
 * underscore model, runs the caller's block on it to set its attributes, and adds the configured
 * model to the collector.
 */
package de.fennotix.matches.match_officials.view_holders

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.addAdditional(modelInitializer: AddAdditionalModelBuilder.() -> Unit) {
    add(AddAdditionalModel_().apply(modelInitializer))
}

inline fun ModelCollector.copyFromPrevious(modelInitializer: CopyFromPreviousModelBuilder.() -> Unit) {
    add(CopyFromPreviousModel_().apply(modelInitializer))
}

inline fun ModelCollector.matchOfficialItem(modelInitializer: MatchOfficialItemModelBuilder.() -> Unit) {
    add(MatchOfficialItemModel_().apply(modelInitializer))
}
