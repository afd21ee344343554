/*
 * Describes one list row, where absent text fields default to empty strings and numbers default to
 * -1. Only typeId and the optional Match payload can be reassigned after creation.
 */
package de.fennotix.competitions.single_competition.controller

import com.renvifen.api.models.Match

/**
 * As a data class, equality and copy cover every field, payload included.
 */
data class AdapterItem(
    var typeId: String,
    val id: Long = -1,
    val name: String = "",
    val imageUrl: String = "",
    val date: String = "",
    val homeTeamName: String = "",
    val awayTeamName: String = "",
    val resultDescription: String = "",
    val homeScore: String = "",
    val awayScore: String = "",
    val screenType: String = "",
    val stadium: String = "",
    val role: String = "",
    val statusDrawableId: Int = -1,
    val timerColor: Int = -1,
    val homePenaltyWin: String = "",
    val awayPenaltyWin: String = "",
    var payload: Match? = null
)
