package de.fennotix.competitions.competition_list

/**
 * These values are matched as exact, case-sensitive strings.
 */
const val GENDER_MALE = "M"
const val GENDER_FEMALE = "F"
const val TYPE_BEACH_FOOTBALL = "BeachSoccer"
const val TYPE_FUTSAL = "Futsal"
const val TYPE_FOOTBALL = "Football"
