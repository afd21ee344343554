package de.fennotix.matches.select_club_officials

/**
 * Restriction levels are compared as these exact lowercase strings.
 */
const val RESTRICTION_LOW = "low"
const val RESTRICTION_MEDIUM = "medium"
const val RESTRICTION_HIGH = "high"
