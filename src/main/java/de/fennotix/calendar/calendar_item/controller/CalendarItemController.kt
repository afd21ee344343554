/*
 * Turns a list of AdapterItem into Epoxy models: calendar items become clickable availability
 * rows, sections become headers, and any other type is skipped. Clicks reach the listener with the
 * row's adapter position.
 */
package de.fennotix.calendar.calendar_item.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.calendar.calendar_item.view_holder.availabilityItem
import de.fennotix.calendar.calendar_item.view_holder.calendarSection

class CalendarItemController(val listener: CalendarItemListener) : TypedEpoxyController<List<AdapterItem>>() {

    override fun buildModels(data: List<AdapterItem>?) {
        // A null list builds no models.
        data?.forEach {
            when(it.type) {
                TYPE_CALENDAR_ITEM -> {
                    availabilityItem {
                        // Ids join type and id, so item 5 gets "TYPE_CALENDAR_ITEM5".
                        id(it.type+it.id)
                        time(it.time)
                        title(it.title)
                        subtitle(it.subtitle)
                        chipBackground(it.chipBackground)
                        onRootClick { model, parentView, clickedView, position ->
                            this@CalendarItemController.listener.onItemClick(position)
                        }
                    }
                }

                TYPE_SECTION -> {
                    calendarSection {
                        // Sections are keyed by their title alone.
                        id(it.title)
                        title(it.title)
                    }
                }
            }
        }
    }
}
