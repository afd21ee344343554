/*
 * Declares the match-level operations. These cover a match's info, date and time, attendance,
 * summary and result, the match officials and each side's team officials, and the match status and
 * its phases. Every method is keyed by matchId, and the team-side methods add a homeOrAway string.
 * Each result arrives as an Observable of the model type it names.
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
import com.example.api_common.models.PagianteResultData

import io.reactivex.rxjava3.core.Observable

interface MatchInteractor
{
    fun getMatchInfo(matchId : Long) : Observable<Match>

    fun getMatchClubs(matchId : Long) : Observable<List<Club>>

    fun updateDateTime(matchId : Long, matchUpdate: TimeDateUpdate) : Observable<Match>

    fun updateAttendance(matchId : Long, matchUpdate: AttendanceUpdate) : Observable<Attendance>

    fun getMatchSummary(matchId : Long) : Observable<Summary>

    fun updateMatchSummary(matchId : Long, summaryUpdate: SummaryUpdate) : Observable<Summary>

    fun updateResult(matchId : Long, resultUpdate: ResultUpdate) : Observable<Result>

    fun getMatchOfficials(matchId : Long) : Observable<List<Official>>

    fun getMatchRole(matchId : Long) : Observable<List<Roles>>

    fun removeMatchOfficials(matchId : Long, matchOfficialId : Long) : Observable<Official>

    // This is the only paged lookup here: page and keyWork are passed through as given, and the
    // implementation supplies the remaining paging argument itself, so callers cannot set it.
    fun getAvailableMatchOfficialsForRole(matchId : Long, regTypeId : Long, page : Int, keyWork : String) : Observable<PagianteResultData<Official>>

    fun saveMatchOfficial(matchId : Long, addOfficial : AddOfficial) : Observable<Official>

    fun getMatchTransitions(matchId : Long) : Observable<MatchTransitionStatus>

    // Changing the whole match's status emits a Match, whereas the lineup's per-side status change
    // emits a MatchTransitionStatus.
    fun matchStatusChange(matchId : Long, statusTransitionUpdate : StatusTransitionUpdate) : Observable<Match>

    fun getMatchPhases(matchId : Long) : Observable<MatchPhases>

    fun saveMatchPhase(matchId : Long, matchPhase : MatchPhase) : Observable<MatchPhases>

    // The kind of added phase arrives as a raw String, and no type limits which values callers can
    // pass.
    fun saveMatchAddPhase(matchId : Long, extraTimeOrPenalties : String) : Observable<MatchPhases>

    // Like the other phase-changing methods here, this emits the whole MatchPhases rather than
    // only the affected phase.
    fun deleteMatchPhase(matchId : Long, matchPhaseId : Long) : Observable<MatchPhases>

    fun saveMatchPhaseLive(matchId : Long, liveStatusUpdate : LiveStatusUpdate) : Observable<MatchPhases>

    fun getTeamOfficials(matchId: Long, homeOrAway: String): Observable<List<Official>>

    fun getAvailableTeamOfficials(matchId: Long, homeOrAway: String, regTypeId: Long): Observable<List<Official>>

    fun saveTeamOfficial(matchId: Long, homeOrAway: String, addOfficial: AddOfficial): Observable<Official>

    fun removeClubOfficial(matchId: Long, homeOrAway: String, matchOfficialId: Long): Observable<Official>

    fun copyFromPreviousTeamOfficials(matchId: Long, homeOrAway: String): Observable<List<Official>>

    // Emits Official items, the same type used for team officials, rather than Roles as
    // getMatchRole does.
    fun getOfficialRolesToAdd(matchId: Long, homeOrAway: String): Observable<List<Official>>
}
