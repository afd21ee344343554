package de.fennotix.calendar.calendar_item.ui

/**
 * These string tags name three kinds of calendar entries: match, unavailability and courses.
 */
const val TYPE_MATCH = "TYPE_MATCH"
const val TYPE_UNAVAILABILITY = "TYPE_UNAVAILABILITY"
const val TYPE_COURSES = "TYPE_COURSES"
