/*
 * Defines two string tags whose values equal their constant names.
 */
package de.fennotix.competitions.single_competition.ui

const val TYPE_PREVIOUS = "TYPE_PREVIOUS"
const val TYPE_UPCOMING = "TYPE_UPCOMING"
