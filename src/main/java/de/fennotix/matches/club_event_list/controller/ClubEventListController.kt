/*
 * Builds one clubEventItem model per AdapterItem and forwards each row's click position to the
 * listener; null data builds no models.
 */
package de.fennotix.matches.club_event_list.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.matches.club_event_list.view_holders.clubEventItem

class ClubEventListController(val listener: ClubEventListListener) : TypedEpoxyController<List<AdapterItem>>() {
    override fun buildModels(data: List<AdapterItem>?) {
        data?.forEach {
            clubEventItem {
                id(it.id)
                event(it.event)
                // Each item yields one model, so position equals its index in data.
                onItemClick { _, _, _, position ->
                    this@ClubEventListController.listener.onItemClick(position)
                }
            }
        }
    }
}
