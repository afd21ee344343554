/*
 * Argument key for the boolean unavailability flag that CalendarContainerFragment reads in
 * onCreate.
 */
package de.fennotix.calendar.calendar_container.ui

const val EXTRA_IS_UNAVAILABILITY = "EXTRA_IS_UNAVAILABILITY"
