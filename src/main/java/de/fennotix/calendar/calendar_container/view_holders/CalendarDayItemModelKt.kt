/*
 * Action codes for a day cell, of which bind compares only ACTION_OPEN.
 */
@file:JvmName("CalendarDayItemModelKt")

package de.fennotix.calendar.calendar_container.view_holders

const val ACTION_BACK = 0
const val ACTION_OPEN = -1
const val ACTION_UP = 1
