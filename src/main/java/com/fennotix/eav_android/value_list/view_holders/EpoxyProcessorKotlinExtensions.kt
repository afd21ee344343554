/*
 * Lets a controller's buildModels add an EventItemModel_ configured by a builder block.
 */
package com.fennotix.eav_android.value_list.view_holders

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.eventItem(modelInitializer: EventItemModelBuilder.() -> Unit) {
    add(
        EventItemModel_().apply {
            modelInitializer()
        }
    )
}
