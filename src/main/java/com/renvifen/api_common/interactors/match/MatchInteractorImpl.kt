/*
 * Implements the match contract by handing each call to the injected RestInterface. Most methods
 * forward their arguments unchanged and return RestInterface's Observable as is. A few differ:
 * removeMatchOfficials calls the singular removeMatchOfficial, and
 * getAvailableMatchOfficialsForRole inserts a fixed 30 into its call. In addition,
 * getTeamOfficials and copyFromPreviousTeamOfficials map each response to its teamOfficials list.
 * The class holds no state beyond restInterface.
 */
package com.renvifen.api_common.interactors.match

import com.renvifen.api.models.AddOfficial
import com.renvifen.api.models.Attendance
import com.renvifen.api.models.AttendanceUpdate
import com.renvifen.api.models.Club
import com.renvifen.api.models.LiveStatusUpdate
import com.renvifen.api.models.Match
import com.renvifen.api.models.MatchPhase
import com.renvifen.api.models.MatchPhases
import com.renvifen.api.models.MatchTransitionStatus
import com.renvifen.api.models.Official
import com.renvifen.api.models.Result
import com.renvifen.api.models.ResultUpdate
import com.renvifen.api.models.Roles
import com.renvifen.api.models.StatusTransitionUpdate
import com.renvifen.api.models.Summary
import com.renvifen.api.models.SummaryUpdate
import com.renvifen.api.models.TimeDateUpdate
import com.renvifen.api_common.RestInterface
import com.example.api_common.models.PagianteResultData

import io.reactivex.rxjava3.core.Observable

/**
 * restInterface is public and set once at construction, and it is the only thing each method
 * reads.
 */
class MatchInteractorImpl(val restInterface: RestInterface) : MatchInteractor
{
    override fun getMatchInfo(matchId: Long): Observable<Match>
        = restInterface.getMatchInfo(matchId)

    override fun getMatchClubs(matchId: Long): Observable<List<Club>>
        = restInterface.getMatchClubs(matchId)

    override fun updateDateTime(matchId: Long, matchUpdate: TimeDateUpdate): Observable<Match>
        = restInterface.updateDateTime(matchId, matchUpdate)

    override fun updateAttendance(matchId: Long, matchUpdate: AttendanceUpdate): Observable<Attendance>
        = restInterface.updateAttendance(matchId, matchUpdate)

    override fun getMatchSummary(matchId: Long): Observable<Summary>
        = restInterface.getMatchSummary(matchId)

    override fun updateMatchSummary(matchId: Long, summaryUpdate: SummaryUpdate): Observable<Summary>
        = restInterface.updateMatchSummary(matchId, summaryUpdate)

    override fun updateResult(matchId: Long, resultUpdate: ResultUpdate): Observable<Result>
        = restInterface.updateResult(matchId, resultUpdate)

    override fun getMatchOfficials(matchId: Long): Observable<List<Official>>
        = restInterface.getMatchOfficials(matchId)

    override fun getMatchRole(matchId: Long): Observable<List<Roles>>
        = restInterface.getMatchRole(matchId)

    // The plural removeMatchOfficials maps to RestInterface's singular removeMatchOfficial, which
    // takes one matchOfficialId and emits one Official.
    override fun removeMatchOfficials(matchId: Long, matchOfficialId: Long): Observable<Official>
        = restInterface.removeMatchOfficial(matchId, matchOfficialId)

    // Inserts the constant 30 between page and keyWork and forwards page and keyWork untouched.
    // For example, page 2 with keyWork "ab" becomes getAvailableMatchOfficialsForRole(matchId,
    // regTypeId, 2, 30, "ab").
    override fun getAvailableMatchOfficialsForRole(matchId: Long, regTypeId: Long, page: Int, keyWork: String): Observable<PagianteResultData<Official>>
        = restInterface.getAvailableMatchOfficialsForRole(matchId, regTypeId,  page, 30, keyWork)

    override fun saveMatchOfficial(matchId: Long, addOfficial: AddOfficial): Observable<Official>
        = restInterface.saveMatchOfficial(matchId, addOfficial)

    override fun getMatchTransitions(matchId: Long): Observable<MatchTransitionStatus>
        = restInterface.getMatchTransitions(matchId)

    override fun matchStatusChange(matchId: Long, statusTransitionUpdate: StatusTransitionUpdate): Observable<Match>
        = restInterface.matchStatusChange(matchId, statusTransitionUpdate)

    override fun getMatchPhases(matchId: Long): Observable<MatchPhases>
        = restInterface.getMatchPhases(matchId)

    override fun saveMatchPhase(matchId: Long, matchPhase: MatchPhase): Observable<MatchPhases>
        = restInterface.saveMatchPhase(matchId, matchPhase)

    // Forwards extraTimeOrPenalties exactly as received, without checking its value.
    override fun saveMatchAddPhase(matchId: Long, extraTimeOrPenalties: String): Observable<MatchPhases>
        = restInterface.saveMatchAddPhase(matchId, extraTimeOrPenalties)

    override fun deleteMatchPhase(matchId: Long, matchPhaseId: Long): Observable<MatchPhases>
        = restInterface.deleteMatchPhase(matchId, matchPhaseId)

    override fun saveMatchPhaseLive(matchId: Long, liveStatusUpdate: LiveStatusUpdate): Observable<MatchPhases>
        = restInterface.saveMatchPhaseLive(matchId, liveStatusUpdate)

    // RestInterface emits an object whose teamOfficials field holds the list. The map pulls out
    // that field for each emitted item, while errors and completion pass through unchanged.
    override fun getTeamOfficials(matchId: Long, homeOrAway: String): Observable<List<Official>>
        = restInterface.getTeamOfficials(matchId, homeOrAway).map { it -> it.teamOfficials}

    // Returned without mapping, unlike getTeamOfficials, because RestInterface already yields
    // List<Official> here.
    override fun getAvailableTeamOfficials(matchId: Long, homeOrAway: String, regTypeId: Long): Observable<List<Official>>
        = restInterface.getAvailableTeamOfficials(matchId, homeOrAway, regTypeId)

    override fun saveTeamOfficial(matchId: Long, homeOrAway: String, addOfficial: AddOfficial): Observable<Official>
        = restInterface.saveTeamOfficial(matchId, homeOrAway, addOfficial)

    override fun removeClubOfficial(matchId: Long, homeOrAway: String, matchOfficialId: Long): Observable<Official>
        = restInterface.removeClubOfficial(matchId, homeOrAway, matchOfficialId)

    // Follows the same pattern as getTeamOfficials: each response is mapped to its teamOfficials,
    // so callers get the list rather than the response object.
    override fun copyFromPreviousTeamOfficials(matchId: Long, homeOrAway: String): Observable<List<Official>>
        = restInterface.copyFromPreviousTeamOfficials(matchId, homeOrAway).map { it -> it.teamOfficials}

    // Passed through unmapped, because RestInterface already returns List<Official> for this call.
    override fun getOfficialRolesToAdd(matchId: Long, homeOrAway: String): Observable<List<Official>>
        = restInterface.getOfficialRolesToAdd(matchId, homeOrAway)
}
