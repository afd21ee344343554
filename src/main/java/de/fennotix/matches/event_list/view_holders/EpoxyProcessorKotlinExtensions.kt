/*
 * Creates an EventItemModel_, runs the builder block on it and adds it to the collector.
 */
package de.fennotix.matches.event_list.view_holders

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.eventItem(modelInitializer: EventItemModelBuilder.() -> Unit) {
  add(EventItemModel_().apply { modelInitializer() })
}
