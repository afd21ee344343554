/*
 * Holds a club event count together with a flag for showing club events.
 */
package com.renvifen.api.models

data class MatchEventConfiguration(
    val clubEventsCount: Int,
    val showClubEvents: Boolean
)
