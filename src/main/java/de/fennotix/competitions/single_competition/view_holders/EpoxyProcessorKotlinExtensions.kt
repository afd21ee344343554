/*
 * Adds one builder-style shortcut per row model, so code that fills an Epoxy ModelCollector can
 * create a model, configure it in a lambda and add it with one call. Each function returns nothing
 * and takes its configuration only through the lambda.
 */
package de.fennotix.competitions.single_competition.view_holders

import com.airbnb.epoxy.ModelCollector

@Suppress("unused", "NOTHING_TO_INLINE")
inline fun ModelCollector.roleTitle(modelInitializer: RoleTitleModelBuilder.() -> Unit) {
    // apply runs the initializer on the fresh model and returns that same model, so add only
    // receives it after every attribute has been set.
    add(RoleTitleModel_().apply(modelInitializer))
}

@Suppress("unused", "NOTHING_TO_INLINE")
inline fun ModelCollector.singleCompetitionBottom(modelInitializer: SingleCompetitionBottomModelBuilder.() -> Unit) {
    add(SingleCompetitionBottomModel_().apply(modelInitializer))
}

@Suppress("unused", "NOTHING_TO_INLINE")
inline fun ModelCollector.singleCompetitionMiddle(modelInitializer: SingleCompetitionMiddleModelBuilder.() -> Unit) {
    add(SingleCompetitionMiddleModel_().apply(modelInitializer))
}

@Suppress("unused", "NOTHING_TO_INLINE")
inline fun ModelCollector.singleCompetitionSingleBottom(modelInitializer: SingleCompetitionSingleBottomModelBuilder.() -> Unit) {
    add(SingleCompetitionSingleBottomModel_().apply(modelInitializer))
}

@Suppress("unused", "NOTHING_TO_INLINE")
inline fun ModelCollector.singleCompetitionTop(modelInitializer: SingleCompetitionTopModelBuilder.() -> Unit) {
    add(SingleCompetitionTopModel_().apply(modelInitializer))
}
