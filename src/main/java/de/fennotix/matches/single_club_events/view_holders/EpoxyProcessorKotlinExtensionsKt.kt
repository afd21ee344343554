/*
 * DSL helpers for ClubEventsController. Each one builds a model, applies the given setup block,
 * and adds the model to the collector.
 */
@file:JvmName("EpoxyProcessorKotlinExtensionsKt")

package de.fennotix.matches.single_club_events.view_holders

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.clubEventItem(modelInitializer: ClubEventItemModelBuilder.() -> Unit) {
    add(ClubEventItemModel_().also(modelInitializer))
}

inline fun ModelCollector.clubEventLabel(modelInitializer: ClubEventLabelModelBuilder.() -> Unit) {
    add(ClubEventLabelModel_().also(modelInitializer))
}
