/*
 * Turns a list of AdapterItem into Epoxy event rows, and reports each row click to the listener by
 * adapter position.
 */
package de.fennotix.matches.event_list.controller

import com.airbnb.epoxy.TypedEpoxyController

import de.fennotix.matches.event_list.view_holders.eventItem

class EventListController (val listener: EventListListener) : TypedEpoxyController<List<AdapterItem>>() {

    override fun buildModels(data: List<AdapterItem>?) {
            // A null list builds no models, so the list shows empty.
            data?.forEachIndexed { _, item ->
                eventItem {
                    id(item.id)
                    event(item.event)
                    eventIcon(item.eventIcon)
                    // This passes the clicked row's adapter position, not item.id, so the listener
                    // must look it up in the same list order.
                    onItemClick { _, _, _, position -> this@EventListController.listener.onItemClick(position) }
                }
            }
    }
}
