/*
 * Builds a StatusItemModel_, applies the given initializer, and adds it to the collector.
 */
package de.fennotix.matches.change_status.view_holders

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.statusItem(modelInitializer: StatusItemModelBuilder.() -> Unit) {
    add(StatusItemModel_().apply(modelInitializer))
}
