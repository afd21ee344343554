/*
 * Holds one grid cell's state: its label and full day name, colour resource, event count and
 * events, and selection, current-date and refresh flags.
 */
package de.fennotix.calendar.calendar_item.ui

import com.renvifen.api_common.models.DayEvent
import de.fennotix.calendar.R

data class Day(
    var day: String = "",
    var fullDayName: String = "",
    var action: Int = -1,
    var textColor: Int = R.color.white,
    var numberOfEvents: Int = 0,
    var isSelected: Boolean = false,
    var currentDate: Boolean = false,
    var eventsList: List<DayEvent> = mutableListOf(),
    var triggerRefresh: Boolean = false
)
