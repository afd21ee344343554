/*
 * Callback through which the calendar controller reports a tapped day cell.
 */
package de.fennotix.calendar.calendar_container.controller

import com.renvifen.api_common.models.DayEvent

interface CalendarControllerListener {
    fun onItemClick(actionId: Int, day:String, clickPayload: String, list: List<DayEvent>)
}
