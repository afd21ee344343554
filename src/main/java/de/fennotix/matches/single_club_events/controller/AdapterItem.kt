/*
 * Describes one row for the club events list, read by ClubEventsController.
 */
package de.fennotix.matches.single_club_events.controller

import com.renvifen.api.models.MatchPhase

data class AdapterItem(
    val type: String = "",
    val id: Long = -1,
    val typeId: Long = -1,
    val title: String = "",
    val subtitle: String="",
    val payload: MatchPhase? = null
)
