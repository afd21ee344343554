/*
 * Orders DayEventLong items by name, nulls first through compareValues; used as the tie-breaker
 * sort for unavailabilities.
 */
package de.fennotix.calendar.calendar_item.ui

import com.renvifen.api_common.models.DayEventLong
import kotlin.comparisons.compareValues

class UnavailabilityNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val item1 = o1 as DayEventLong
        val item2 = o2 as DayEventLong
        return compareValues(item1.name, item2.name)
    }
}
