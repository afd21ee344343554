/*
 * Tags every fetched availability event as TYPE_UNAVAILABILITY by changing it in place, and
 * returns the same objects in order.
 */
package de.fennotix.calendar.calendar_item.ui

import com.renvifen.api_common.models.DayEvent

object UnavailabilityMapper: (List<DayEvent>)-> List<DayEvent> {
    override fun invoke(list: List<DayEvent>): List<DayEvent> {
        return list.map {
            it.type = "TYPE_UNAVAILABILITY"
            it
        }
    }
}
