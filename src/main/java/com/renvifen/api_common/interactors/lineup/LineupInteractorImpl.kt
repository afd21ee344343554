/*
 * Implements the lineup contract by passing each call straight to the injected RestInterface.
 * Arguments go through unchanged and in the same order, and RestInterface's Observable is returned
 * as is. No method maps, filters or caches a result, so values and errors reach subscribers
 * exactly as RestInterface emits them. The class keeps no state besides restInterface, so the
 * order in which callers use the methods does not matter here.
 */
package com.renvifen.api_common.interactors.lineup

import com.renvifen.api.models.Lineup
import com.renvifen.api.models.LineupProperties
import com.renvifen.api.models.MatchTransitionStatus
import com.renvifen.api.models.Player
import com.renvifen.api.models.PlayerToAddUpdate
import com.renvifen.api.models.StatusTransitionUpdate
import com.renvifen.api_common.RestInterface

import io.reactivex.rxjava3.core.Observable

/**
 * restInterface is public and fixed at construction; every method of this class reads only it.
 */
class LineupInteractorImpl(val restInterface: RestInterface) : LineupInteractor
{
    override fun getPlayersLineup(matchId: Long, homeOrAway: String): Observable<Lineup>
		= restInterface.getPlayersLineup(matchId, homeOrAway)

    override fun getTeamOfficialsLineup(matchId: Long, homeOrAway: String): Observable<List<Player>>
		= restInterface.getTeamOfficialsLineup(matchId, homeOrAway)

    override fun availablePlayers(matchId: Long, homeOrAway: String): Observable<List<Player>>
        = restInterface.availablePlayers(matchId, homeOrAway)

    override fun addPlayersIntoLineup(matchId: Long, homeOrAway: String, playerList: PlayerToAddUpdate): Observable<Lineup>
        = restInterface.addPlayersIntoLineup(matchId, homeOrAway, playerList)

    override fun deletePlayerFromLineup(matchId: Long, homeOrAway: String, playerId: Long): Observable<Lineup>
		= restInterface.deletePlayerFromLineup(matchId, homeOrAway, playerId)

    // Forwards playerId ahead of homeOrAway, the order this method's signature uses; because the
    // two have different types, swapping them would not compile.
    override fun updatePlayerIntoLineup(matchId: Long, playerId: Long, homeOrAway: String, player: LineupProperties): Observable<Lineup>
		= restInterface.updatePlayerIntoLineup(matchId, playerId, homeOrAway, player)

    override fun getMatchClubStatus(matchId: Long, homeOrAway: String): Observable<MatchTransitionStatus>
		= restInterface.getMatchClubStatus(matchId, homeOrAway)

    // Emits a MatchTransitionStatus rather than a Lineup; the lineup itself is read through
    // getPlayersLineup.
    override fun matchClubStatusChange(matchId: Long, homeOrAway: String, statusTransitionUpdate: StatusTransitionUpdate): Observable<MatchTransitionStatus>
		= restInterface.matchClubStatusChange(matchId, homeOrAway, statusTransitionUpdate)
}
