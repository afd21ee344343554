/*
 * Builds one eventItem model per AdapterItem and sends each row click to the listener as the row's
 * adapter position. A null list builds no models.
 */
package com.fennotix.eav_android.value_list.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.fennotix.eav_android.value_list.view_holders.eventItem

class EventListController(
    val listener: EventListListener
) : TypedEpoxyController<List<AdapterItem>>() {
    override fun buildModels(data: List<AdapterItem>?) {
        data?.forEach {
            eventItem {
                id(it.id)
                event(it.event)
                eventIcon(it.eventIcon)
                // Only the position is passed on, so the listener must map it back to its own list
                // of items.
                onItemClick{ _, _, _, position -> this@EventListController.listener.onItemClick(position) }
            }
        }
    }
}
