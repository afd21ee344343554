/*
 * Adds a SingleKitModel_ instance, configured by the given lambda, to the collector.
 */
package de.fennotix.matches.kit_picker.view_holder

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.singleKit(modelInitializer: SingleKitModelBuilder.() -> Unit) {
    add(
        SingleKitModel_().apply(modelInitializer)
    )
}
