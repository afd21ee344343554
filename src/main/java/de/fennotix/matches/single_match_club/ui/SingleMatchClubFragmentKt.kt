/*
 * String constants for the away and home type values, shared across the package.
 */
package de.fennotix.matches.single_match_club.ui

const val TYPE_AWAY = "away"

const val TYPE_HOME = "home"
