package com.renvifen.api_common.models

/**
 * String tags for user types; they must match the exact values compared against.
 */
const val TYPE_CLUB = "Club"
const val TYPE_MEMBER = "Member"
const val TYPE_NATIONAL_TEAM = "NationalTeam"
const val TYPE_REFEREES_OFFICIALS = "RefereeOfficial"
const val TYPE_OTHERS = "Other"

/**
 * The signed-in user's type, one of the TYPE_* values above.
 */
data class UserInfo(
    val type: String
)
