/*
 * Callbacks MatchesController invokes when a league title, a match row, its pin or its status is
 * clicked.
 */
package de.fennotix.matches.matches.controller

import com.renvifen.api.models.Match

interface MatchesListener {
    fun onItemClick(match: Match?)
    fun onPinClick(match: Match?)
    fun onStatusClick(match: Match?)
    fun onLeagueClick(leagueId: Long, leagueTitle: String, leagueImageUrl: String)
}
