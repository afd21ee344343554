package de.fennotix.calendar.calendar_item.ui

/**
 * These are bundle keys for the fragment arguments; onCreate reads year and month as ints.
 */
const val EXTRA_DATA = "EXTRA_DATA"
const val EXTRA_MONTH = "EXTRA_MONTH"
const val EXTRA_YEAR = "EXTRA_YEAR"
