/*
 * Receives the adapter position of a tapped calendar item row.
 */
package de.fennotix.calendar.calendar_item.controller

interface CalendarItemListener {
    fun onItemClick(position: Int)
}
