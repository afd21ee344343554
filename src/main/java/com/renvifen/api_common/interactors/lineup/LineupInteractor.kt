/*
 * Declares the lineup operations for one side of a match. These cover reading the players, team
 * officials and available players, adding, updating and removing players, and reading or changing
 * that side's status. Every method takes the match id and a homeOrAway string that picks the side,
 * and every result arrives as an Observable.
 */
package com.renvifen.api_common.interactors.lineup

import com.renvifen.api.models.Lineup
import com.renvifen.api.models.LineupProperties
import com.renvifen.api.models.MatchTransitionStatus
import com.renvifen.api.models.Player
import com.renvifen.api.models.PlayerToAddUpdate
import com.renvifen.api.models.StatusTransitionUpdate

import io.reactivex.rxjava3.core.Observable

interface LineupInteractor
{
    fun getPlayersLineup(matchId : Long, homeOrAway : String) : Observable<Lineup>

    fun getTeamOfficialsLineup(matchId : Long, homeOrAway : String) : Observable<List<Player>>

    fun availablePlayers(matchId : Long, homeOrAway : String) : Observable<List<Player>>

    fun addPlayersIntoLineup(matchId : Long, homeOrAway : String, playerList : PlayerToAddUpdate) : Observable<Lineup>

    fun deletePlayerFromLineup(matchId : Long, homeOrAway : String, playerId : Long) : Observable<Lineup>

    // Unlike the other lineup methods, this one takes playerId before homeOrAway, so positional
    // callers must keep that order.
    fun updatePlayerIntoLineup(matchId : Long, playerId : Long, homeOrAway : String, player : LineupProperties) : Observable<Lineup>

    fun getMatchClubStatus(matchId: Long, homeOrAway: String): Observable<MatchTransitionStatus>

    fun matchClubStatusChange(matchId : Long, homeOrAway: String, statusTransitionUpdate: StatusTransitionUpdate): Observable<MatchTransitionStatus>
}
