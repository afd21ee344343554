/*
 * Turns a list of AdapterItem into Epoxy rows. The type field picks either a title-only label row
 * or a clickable item row. Taps on an item row are sent to the listener with their adapter
 * position.
 */
package de.fennotix.matches.single_club_events.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.matches.single_club_events.view_holders.clubEventItem
import de.fennotix.matches.single_club_events.view_holders.clubEventLabel

class ClubEventsController(val listener: ClubEventListener) :
    TypedEpoxyController<List<AdapterItem>>() {
    override fun buildModels(data: List<AdapterItem>?) {
        // Null data builds no rows. Items whose type matches neither constant are skipped.
        data?.forEach {
            when (it.type) {
                TYPE_CLUB_EVENT_LABEL ->
                    clubEventLabel {
                        // Label ids join type and id, so id 3 gives "TYPE_CLUB_EVENT_LABEL3".
                        id("${it.type}${it.id}")
                        title(it.title)
                    }
                TYPE_CLUB_EVENT_ITEM ->
                    clubEventItem {
                        // Item ids also add typeId, so id 5 with typeId 12 gives
                        // "TYPE_CLUB_EVENT_ITEM512".
                        id("${it.type}${it.id}${it.typeId}")
                        title(it.title)
                        subtitle(it.subtitle)
                        onClick { _, _, _, position: Int ->
                            this@ClubEventsController.listener.onItemClick(position)
                        }
                    }
            }
        }
    }
}
