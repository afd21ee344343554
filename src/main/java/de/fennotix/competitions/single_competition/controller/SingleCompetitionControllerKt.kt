/*
 * Defines the row type tags that SingleCompetitionController matches on; each value equals its
 * constant name.
 */
package de.fennotix.competitions.single_competition.controller

const val TYPE_SINGLE_COMPETITION_TOP = "TYPE_SINGLE_COMPETITION_TOP"
const val TYPE_SINGLE_COMPETITION_MIDDLE = "TYPE_SINGLE_COMPETITION_MIDDLE"
const val TYPE_SINGLE_COMPETITION_BOTTOM = "TYPE_SINGLE_COMPETITION_BOTTOM"
const val TYPE_SINGLE_COMPETITION_SINGLE_BOTTOM = "TYPE_SINGLE_COMPETITION_SINGLE_BOTTOM"
const val TYPE_LEAGUE_TITLE = "TYPE_LEAGUE_TITLE"
