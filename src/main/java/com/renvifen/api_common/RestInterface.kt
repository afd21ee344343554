/*
 * Declares the app's HTTP API as a Retrofit service: each abstract member maps one request, with
 * its method, path template, query, header and body bindings, to an RxJava `Observable` or
 * `Single`, or to a Retrofit `Call`. Retrofit generates the implementation from these annotations.
 * Relative paths resolve against the base URL of the Retrofit instance, while members taking
 * `@Url` receive a full address on each call. The endpoints cover match administration (officials,
 * lineups, kits, events, phases, status transitions), entity-attribute-value forms and surveys,
 * seminars, availability, token-based login, a sales backend (cart, checkout, payment gateways,
 * orders) and a message inbox. The interface holds no state: ids returned by one call are passed
 * into later calls, and sales calls receive their merchant and customer keys as headers every
 * time.
 */
package com.renvifen.api_common

import com.fennotix.eav_android.CacheData
import com.fennotix.eav_android.EavData
import com.fennotix.eav_android.FieldValuePost
import com.fennotix.eav_android.FormValues
import com.fennotix.eav_android.TemporaryFileModel
import com.fennotix.eav_android.models.PostMatrix
import com.renvifen.api.models.AddOfficial
import com.renvifen.api.models.AppRepoPreferences
import com.renvifen.api.models.Attendance
import com.renvifen.api.models.AttendanceUpdate
import com.renvifen.api.models.Auth
import com.renvifen.api.models.CheckSubstitution
import com.renvifen.api.models.ClientSecret
import com.renvifen.api.models.Club
import com.renvifen.api.models.Competition
import com.renvifen.api.models.CountNumber
import com.renvifen.api.models.CourseSurveyValue
import com.renvifen.api.models.Event
import com.renvifen.api.models.EventUpdate
import com.renvifen.api.models.Form
import com.renvifen.api.models.Lineup
import com.renvifen.api.models.LineupProperties
import com.renvifen.api.models.LiveStatusUpdate
import com.renvifen.api.models.Match
import com.renvifen.api.models.MatchEventConfiguration
import com.renvifen.api.models.MatchPhase
import com.renvifen.api.models.MatchPhases
import com.renvifen.api.models.MatchRole
import com.renvifen.api.models.MatchTransitionStatus
import com.renvifen.api.models.Official
import com.renvifen.api.models.OutsideMatchPhase
import com.renvifen.api.models.PayPalOrder
import com.renvifen.api.models.PdfSuccess
import com.renvifen.api.models.Player
import com.renvifen.api.models.PlayerToAddUpdate
import com.renvifen.api.models.Preferences
import com.renvifen.api.models.ProfileModel
import com.renvifen.api.models.QuickPayLinkResponse
import com.renvifen.api.models.Report
import com.renvifen.api.models.RequestLink
import com.renvifen.api.models.ResultArray
import com.renvifen.api.models.ResultUpdate
import com.renvifen.api.models.Roles
import com.renvifen.api.models.SVG
import com.renvifen.api.models.StatusResult
import com.renvifen.api.models.StatusTransitionUpdate
import com.renvifen.api.models.StripeSettings
import com.renvifen.api.models.Summary
import com.renvifen.api.models.SummaryUpdate
import com.renvifen.api.models.Survey
import com.renvifen.api.models.Tab
import com.renvifen.api.models.TeamOfficials
import com.renvifen.api.models.TimeDateUpdate
import com.renvifen.api.models.ToS
import com.renvifen.api.models.Type
import com.renvifen.api.models.UpdatePhotoData
import com.renvifen.api.models.UserAccountPhotoModel
import com.renvifen.api.models.UserModel
import com.renvifen.api_common.models.ActivePrice
import com.renvifen.api_common.models.AddToCartRemote
import com.renvifen.api_common.models.AppConfig
import com.renvifen.api_common.models.AppInstance
import com.renvifen.api_common.models.Assessment
import com.renvifen.api_common.models.AvailabilityDays
import com.renvifen.api_common.models.AvailablePaymentMethod
import com.renvifen.api_common.models.BasePaginateDataList
import com.renvifen.api_common.models.Cart
import com.renvifen.api_common.models.Checkout
import com.renvifen.api_common.models.CheckoutGetItem
import com.renvifen.api_common.models.Comment
import com.renvifen.api_common.models.CoursePost
import com.renvifen.api_common.models.CourseStatus
import com.renvifen.api_common.models.Courses
import com.renvifen.api_common.models.CurrentTime
import com.renvifen.api_common.models.DayEvent
import com.renvifen.api_common.models.DayEventLong
import com.renvifen.api_common.models.FileUpload
import com.renvifen.api_common.models.Licence
import com.renvifen.api_common.models.Member
import com.renvifen.api_common.models.Message
import com.renvifen.api_common.models.MyItems
import com.renvifen.api_common.models.News
import com.renvifen.api_common.models.PaginatedListData
import com.renvifen.api_common.models.Participation
import com.renvifen.api_common.models.PasswordUpdate
import com.renvifen.api_common.models.PostComment
import com.renvifen.api_common.models.RegistrationItem
import com.renvifen.api_common.models.RegistrationPerson
import com.renvifen.api_common.models.SalesInfo
import com.renvifen.api_common.models.SingleAvailability
import com.renvifen.api_common.models.SingleCourses
import com.renvifen.api_common.models.Staff
import com.renvifen.api_common.models.StatusToApi
import com.renvifen.api_common.models.StoreItem
import com.renvifen.api_common.models.TenantResult
import com.renvifen.api_common.models.TwoFAEnabled
import com.renvifen.api_common.models.UnavailabilityType
import com.renvifen.api_common.models.UserInfo
import com.renvifen.api_common.models.my_profile.MyProfile
import com.renvifen.api_common.models.my_profile_edit.MyProfileEdit
import com.renvifen.api_common.models.person_courses.PersonCoursesItem
import com.example.api.models.ExchangeJWT
import com.example.api.models.JWTModel
import com.example.api_common.models.LoginModel
import com.example.api_common.models.PagianteData
import com.example.api_common.models.PagianteResultData
import com.example.api_common.models.SimpleCompetitions

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Each Rx-returning method gives a cold stream: no request goes out until subscription, and every
 * new subscription sends a fresh request. For non-`Response` result types, a non-2xx status
 * arrives as an `HttpException` through `onError`.
 */
interface RestInterface {
    /**
     * Both query values are appended to the path; page=2 and pageSize=20 produce
     * `api/v2/match/my/paginated/upcoming?page=2&pageSize=20`. An overload further down adds a
     * competition id, and Kotlin picks between them by argument count.
     */
    @GET("api/v2/match/my/paginated/upcoming")
    fun getUpcomingMatches(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ResultArray<Match>>

    /**
     * Retrofit URL-encodes the value placed into `{instanceAppType}`, so a slash inside it is sent
     * as %2F and does not add a path segment.
     */
    @GET("api/instanceApp/type/{instanceAppType}")
    fun getAppInstances(
        @Path("instanceAppType") instanceAppType: String
    ): Observable<AppInstance>

    @GET
    fun getAppRepo(@Url url: String): Observable<AppRepoPreferences>

    /**
     * A `Single` emits exactly one parsed `AppConfig` or one error, with no completion-only case.
     */
    @GET("api/app-config/mycomet")
    fun appConfig(): Single<AppConfig>

    /**
     * The element type is `Any`, so the converter produces untyped elements that callers must cast
     * or inspect themselves.
     */
    @GET("api/conf")
    fun getConfiguration(): Single<List<Any>>

    @GET("api/v2/competition/my/tabs")
    fun getCompetitionsTabs(): Observable<List<Tab>>

    @GET("api/v2/match/{matchId}/matchClub/all")
    fun getMatchClubs(@Path("matchId") matchId: Long): Observable<List<Club>>

    @GET("api/v2/match/{matchId}/matchOfficial/all")
    fun getMatchOfficials(@Path("matchId") matchId: Long): Observable<List<Official>>

    @GET("api/v2/match/{matchId}/matchOfficial/role/all")
    fun getMatchRole(@Path("matchId") matchId: Long): Observable<List<Roles>>

    @POST("api/v2/match/{matchId}/matchOfficial/save")
    fun saveMatchOfficial(
        @Path("matchId") matchId: Long,
        @Body addOfficial: AddOfficial?
    ): Observable<Official>

    @DELETE("api/v2/match/{matchId}/matchOfficial/{matchOfficialId}/remove")
    fun removeMatchOfficial(
        @Path("matchId") matchId: Long,
        @Path("matchOfficialId") matchOfficialId: Long
    ): Observable<Official>

    @POST("api/v2/match/{matchId}/matchOfficial/{matchOfficialId}/status/change")
    fun changeStatus(
        @Path("matchId") matchId: Long,
        @Path("matchOfficialId") matchOfficialId: Long?,
        @Body statusToApi: StatusToApi?
    ): Observable<MatchRole>

    /**
     * A null `keyWork` drops the `personNameFilter` parameter entirely. With "ann", page 0 and
     * size 10, the query becomes `?page=0&pageSize=10&personNameFilter=ann`.
     */
    @GET("api/v2/match/{matchId}/matchOfficial/role/{regTypeId}/available")
    fun getAvailableMatchOfficialsForRole(
        @Path("matchId") matchId: Long,
        @Path("regTypeId") regTypeId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("personNameFilter") keyWork: String?
    ): Observable<PagianteResultData<Official>>

    @GET("api/v2/match/{matchId}/matchClub/{homeOrAway}/teamOfficial/role/available")
    fun getOfficialRolesToAdd(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String
    ): Observable<List<Official>>

    @GET("api/v2/match/{matchId}//matchClub/{homeOrAway}/teamOfficial/role/{regTypeId}/available")
    fun getAvailableTeamOfficials(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String,
        @Path("regTypeId") regTypeId: Long
    ): Observable<List<Official>>

    /**
     * Returns only the officials already appointed, parsed as `Player` rows.
     */
    @GET("api/v2/match/{matchId}/matchClub/{homeOrAway}/teamOfficial/appointed")
    fun getTeamOfficialsLineup(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String
    ): Observable<List<Player>>

    /**
     * This is the same URL as `getTeamOfficials` below. The converter maps the identical response
     * into whichever type the called method declares: a list here, a `TeamOfficials` object there.
     */
    @GET("api/v2/match/{matchId}/matchClub/{homeOrAway}/teamOfficial")
    fun getTeamOfficialsLineupWithPlaceHolders(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String
    ): Observable<List<Player>>

    @GET("api/v2/match/{matchId}/matchClub/{homeOrAway}/teamOfficial")
    fun getTeamOfficials(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String
    ): Observable<TeamOfficials>

    @POST("api/v2/match/{matchId}/matchClub/{homeOrAway}/teamOfficial/copy/previous")
    fun copyFromPreviousTeamOfficials(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String
    ): Observable<TeamOfficials>

    @POST("api/v2/match/{matchId}/matchClub/{homeOrAway}/teamOfficial/save")
    fun saveTeamOfficial(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String,
        @Body addOfficial: AddOfficial?
    ): Observable<Official>

    /**
     * The argument named `matchOfficialId` fills the `{teamOfficialId}` segment. Retrofit binds by
     * the annotation's name, not by the parameter name.
     */
    @DELETE("api/v2/match/{matchId}/matchClub/{homeOrAway}/teamOfficial/{teamOfficialId}/remove")
    fun removeClubOfficial(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String,
        @Path("teamOfficialId") matchOfficialId: Long
    ): Observable<Official>

    @GET("api/v2/match/{matchId}/matchClub/{homeOrAway}/player/available")
    fun availablePlayers(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?
    ): Observable<List<Player>>

    @GET("api/v2/match/{matchId}/matchClub/{homeOrAway}/player/lineup")
    fun getPlayersLineup(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?
    ): Observable<Lineup>

    /**
     * Lists the selectable kits for one side as `SVG` models, while `getKit` below fetches the
     * currently set kit as unparsed bytes.
     */
    @GET("api/v2/match/{matchId}/matchClub/{homeOrAway}/clubKit/{playerOrGoalkeeper}/available")
    fun getAvailableKits(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?,
        @Path("playerOrGoalkeeper") playerOrGoalkeeper: String?
    ): Observable<List<SVG>>

    /**
     * `ResponseBody` is handed over raw with no conversion. The subscriber reads it as bytes or a
     * string and must consume or close it to release the connection.
     */
    @GET("api/v2/match/{matchId}/matchClub/{homeOrAway}/clubKit/{playerOrGoalkeeper}")
    fun getKit(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?,
        @Path("playerOrGoalkeeper") playerOrGoalkeeper: String?
    ): Observable<okhttp3.ResponseBody>

    /**
     * Saves the kit chosen from `getAvailableKits` and returns the stored `SVG`. `removeClubKit`
     * undoes it with the same path under DELETE.
     */
    @POST("api/v2/match/{matchId}/matchClub/{homeOrAway}/clubKit/{playerOrGoalkeeper}")
    fun saveClubKit(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?,
        @Path("playerOrGoalkeeper") playerOrGoalkeeper: String?,
        @Body kit: SVG?
    ): Observable<SVG>

    @DELETE("api/v2/match/{matchId}/matchClub/{homeOrAway}/clubKit/{playerOrGoalkeeper}")
    fun removeClubKit(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?,
        @Path("playerOrGoalkeeper") playerOrGoalkeeper: String?
    ): Observable<okhttp3.ResponseBody>

    /**
     * Every lineup mutation here returns the whole `Lineup` after the change, not only the
     * affected players.
     */
    @POST("api/v2/match/{matchId}/matchClub/{homeOrAway}/player/lineup/add")
    fun addPlayersIntoLineup(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?,
        @Body playerList: PlayerToAddUpdate?
    ): Observable<Lineup>

    /**
     * The argument order differs from the path order. `playerId` is the second argument but fills
     * the last segment, because Retrofit matches `{playerId}` by name.
     */
    @PUT("api/v2/match/{matchId}/matchClub/{homeOrAway}/player/lineup/{playerId}")
    fun updatePlayerIntoLineup(
        @Path("matchId") matchId: Long,
        @Path("playerId") playerId: Long,
        @Path("homeOrAway") homeOrAway: String?,
        @Body player: LineupProperties?
    ): Observable<Lineup>

    /**
     * Same path shape as the add and update calls, except the player id sits before a `/remove`
     * suffix.
     */
    @DELETE("api/v2/match/{matchId}/matchClub/{homeOrAway}/player/{playerId}/remove")
    fun deletePlayerFromLineup(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?,
        @Path("playerId") playerId: Long
    ): Observable<Lineup>

    @GET("api/v2/match/{matchId}/matchClub/{homeOrAway}/matchEventType/available")
    fun availableTeamEventTypes(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?
    ): Observable<List<Type>>

    /**
     * Event types are scoped by `matchRoleId`, so the list can differ per person in the same
     * side's lineup.
     */
    @GET("api/v2/match/{matchId}/matchClub/{homeOrAway}/matchRole/{matchRoleId}/matchEventType/available")
    fun getAvailableEvents(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?,
        @Path("matchRoleId") matchRoleId: Long
    ): Observable<List<Type>>

    /**
     * The third argument, named `matchRoleId`, fills the `{matchEventId}` segment. The result is a
     * `Form` describing the fields to show.
     */
    @GET("api/v2/match/{matchId}/matchClub/{homeOrAway}/matchRole/matchEvent/{matchEventId}/matchEventType/available")
    fun getEventForm(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?,
        @Path("matchEventId") matchRoleId: Long
    ): Observable<Form>

    /**
     * Four path values select the form of one event type for one role. `getTeamEventTypeForm`
     * below omits the role for team-level events.
     */
    @GET("api/v2/match/{matchId}/matchClub/{homeOrAway}/matchRole/{matchRoleId}/matchEvent/matchEventType/{matchEventTypeId}")
    fun getEventFormEdit(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?,
        @Path("matchRoleId") matchRoleId: Long,
        @Path("matchEventTypeId") matchEventTypeId: Long
    ): Observable<Form>

    @GET("api/v2/match/{matchId}/matchClub/{homeOrAway}/matchEvent/matchEventType/{matchEventTypeId}")
    fun getTeamEventTypeForm(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?,
        @Path("matchEventTypeId") matchEventTypeId: Long
    ): Observable<Form>

    /**
     * Club-level events come back as `List<Type>`, while the person-level `getEventsForPerson`
     * returns `List<Event>`.
     */
    @GET("api/v2/match/{matchId}/matchClub/{homeOrAway}/matchEvent/all")
    fun getClubEvents(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?
    ): Observable<List<Type>>

    /**
     * Saving a club event returns the refreshed club event list in the same `List<Type>` shape as
     * `getClubEvents`.
     */
    @POST("api/v2/match/{matchId}/matchClub/{homeOrAway}/matchEvent")
    fun saveClubEvent(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?,
        @Body event: EventUpdate?
    ): Observable<List<Type>>

    @GET("api/v2/match/{matchId}/matchClub/{homeOrAway}/matchRole/{matchRoleId}/matchEvent/all")
    fun getEventsForPerson(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?,
        @Path("matchRoleId") matchRoleId: Long
    ): Observable<List<Event>>

    /**
     * Deleting returns the person's remaining events, so no separate `getEventsForPerson` request
     * is needed afterwards.
     */
    @DELETE("api/v2/match/{matchId}/matchClub/{homeOrAway}/matchRole/{matchRoleId}/matchEvent/{matchEventId}")
    fun deleteEvent(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?,
        @Path("matchRoleId") matchRoleId: Long,
        @Path("matchEventId") matchEventId: Long
    ): Observable<List<Event>>

    /**
     * `saveEvent` and `checkSubstitution` below share this path prefix. One stores the event under
     * `/save`; the other sends the same `EventUpdate` to `/check` and returns a
     * `CheckSubstitution` verdict.
     */
    @POST("api/v2/match/{matchId}/matchClub/{homeOrAway}/matchRole/{matchRoleId}/matchEvent/save")
    fun saveEvent(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?,
        @Path("matchRoleId") matchRoleId: Long,
        @Body event: EventUpdate?
    ): Observable<List<Event>>

    /**
     * `matchRoleId` is a nullable `String` here, unlike the `Long` used elsewhere. Whatever string
     * is passed is URL-encoded into the path as is, and null fails the call.
     */
    @POST("api/v2/match/{matchId}/matchClub/{homeOrAway}/matchRole/{matchRoleId}/matchEvent/check")
    fun checkSubstitution(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?,
        @Path("matchRoleId") matchRoleId: String?,
        @Body body: EventUpdate?
    ): Observable<CheckSubstitution>

    @GET("api/v2/match/{matchId}/matchClub/{homeOrAway}/matchEvent/conf")
    fun getMatchEventConfiguration(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String
    ): Observable<MatchEventConfiguration>

    /**
     * Status changes for one side go through this endpoint, while `matchStatusChange` further down
     * changes the whole match. Both take a `StatusTransitionUpdate`.
     */
    @POST("api/v2/match/{matchId}/matchClub/{homeOrAway}/status/change")
    fun matchClubStatusChange(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String?,
        @Body statusTransitionUpdate: StatusTransitionUpdate?
    ): Observable<MatchTransitionStatus>

    /**
     * Loads one existing event for editing. `getPrefilledClubEvent` is the variant without a role
     * segment.
     */
    @GET("api/v2/match/{matchId}/matchClub/{homeOrAway}/matchRole/{matchRoleId}/matchEvent/{matchEventId}")
    fun getPrefilledEvent(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String,
        @Path("matchRoleId") matchRoleId: Long,
        @Path("matchEventId") matchEventId: Long
    ): Observable<Event>

    @GET("api/v2/match/{matchId}/matchClub/{homeOrAway}/matchEvent/{matchEventId}")
    fun getPrefilledClubEvent(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String,
        @Path("matchEventId") matchEventId: Long
    ): Observable<Event>

    @DELETE("api/v2/match/{matchId}/matchClub/{homeOrAway}/matchEvent/{matchEventId}")
    fun deleteClubEvent(
        @Path("matchId") matchId: Long,
        @Path("homeOrAway") homeOrAway: String,
        @Path("matchEventId") matchEventId: Long
    ): Observable<List<Event>>

    @GET("api/v2/match/{matchId}/info")
    fun getMatchInfo(@Path("matchId") matchId: Long): Observable<Match>

    @GET("api/v2/match/{matchId}/matchSummary")
    fun getMatchSummary(@Path("matchId") matchId: Long): Observable<Summary>

    @POST("api/v2/match/{matchId}/matchSummary")
    fun updateMatchSummary(
        @Path("matchId") matchId: Long,
        @Body summaryUpdate: SummaryUpdate?
    ): Observable<Summary>

    /**
     * Returns the allowed transitions as `MatchTransitionStatus`. A chosen transition is then
     * posted back through `matchStatusChange`.
     */
    @GET("api/v2/match/{matchId}/status/transition/all")
    fun getMatchTransitions(@Path("matchId") matchId: Long): Observable<MatchTransitionStatus>

    /**
     * The return type is qualified in full because the models package has a `Result` type whose
     * simple name would clash with Kotlin's `Result`.
     */
    @POST("api/v2/match/{matchId}/result/save")
    fun updateResult(
        @Path("matchId") matchId: Long,
        @Body resultUpdate: ResultUpdate?
    ): Observable<com.renvifen.api.models.Result>

    @POST("api/v2/match/{matchId}/status/transition")
    fun matchStatusChange(
        @Path("matchId") matchId: Long,
        @Body statusTransitionUpdate: StatusTransitionUpdate?
    ): Observable<Match>

    /**
     * Every phase mutation below (save, delete, live status, add) returns the full `MatchPhases`
     * set after the change.
     */
    @GET("api/v2/match/{matchId}/matchPhase/all")
    fun getMatchPhases(@Path("matchId") matchId: Long): Observable<MatchPhases>

    @POST("api/v2/match/{matchId}/matchPhase/save")
    fun saveMatchPhase(
        @Path("matchId") matchId: Long,
        @Body matchPhase: MatchPhase?
    ): Observable<MatchPhases>

    @DELETE("api/v2/match/{matchId}/matchPhase/{matchPhaseId}/remove")
    fun deleteMatchPhase(
        @Path("matchId") matchId: Long,
        @Path("matchPhaseId") matchPhaseId: Long
    ): Observable<MatchPhases>

    @POST("api/v2/match/{matchId}/liveStatus")
    fun saveMatchPhaseLive(
        @Path("matchId") matchId: Long,
        @Body liveStatusUpdate: LiveStatusUpdate?
    ): Observable<MatchPhases>

    /**
     * The segment named `extraTimeOrPenalties` picks which kind of phase to add. It is a POST with
     * no body, so Retrofit sends an empty request body.
     */
    @POST("api/v2/match/{matchId}/matchPhase/{extraTimeOrPenalties}/add")
    fun saveMatchAddPhase(
        @Path("matchId") matchId: Long,
        @Path("extraTimeOrPenalties") extraTimeOrPenalties: String?
    ): Observable<MatchPhases>

    @POST("api/v2/match/{matchId}/attendance")
    fun updateAttendance(
        @Path("matchId") matchId: Long,
        @Body matchUpdate: AttendanceUpdate?
    ): Observable<Attendance>

    @POST("api/v2/match/{matchId}/dateTime")
    fun updateDateTime(
        @Path("matchId") matchId: Long,
        @Body matchUpdate: TimeDateUpdate?
    ): Observable<Match>

    /**
     * For page 0, size 20, nameFilter "cup" and showAll true, the query becomes
     * `?page=0&pageSize=20&nameFilter=cup&showAll=true`. A null nameFilter is left out, and the
     * Boolean goes as its text form.
     */
    @GET("api/v2/competition/my/paginated/regional")
    fun getRegionalCompetition(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("nameFilter") nameFilter: String?,
        @Query("showAll") showAll: Boolean
    ): Observable<ResultArray<Competition>>

    @GET("api/v2/competition/my/paginated/national")
    fun getNationalCompetition(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("nameFilter") nameFilter: String?,
        @Query("showAll") showAll: Boolean
    ): Observable<ResultArray<Competition>>

    @GET("api/v2/competition/my/paginated/international")
    fun getInternationalCompetition(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("nameFilter") nameFilter: String?,
        @Query("showAll") showAll: Boolean
    ): Observable<ResultArray<Competition>>

    /**
     * Returns the sub-elements of one competition as plain `Competition` objects with no paging.
     */
    @GET("api/v2/competition/{competitionId}/elements")
    fun getCompetitionElements(
        @Path("competitionId") competitionId: Long
    ): Observable<List<Competition>>

    /**
     * `start` and `end` are sent as given strings, so the caller owns the date format. A null
     * bound omits that parameter.
     */
    @GET("api/v2/match/my/paginated/dates")
    fun getMatchesByDate(
        @Query("start") start: String?,
        @Query("end") end: String?
    ): Observable<List<DayEventLong>>

    @GET("api/calendar/events/all")
    fun getAllEventsByDate(
        @Query("start") start: String?,
        @Query("end") end: String?
    ): Observable<List<DayEventLong>>

    /**
     * Unlike the two calls above, this returns `DayEvent` rather than `DayEventLong` items.
     */
    @GET("api/availability/user")
    fun getAvailabilityByDate(
        @Query("start") start: String?,
        @Query("end") end: String?
    ): Observable<List<DayEvent>>

    /**
     * One of two `getCurrentTime` overloads. A Boolean argument reaches this seminar participation
     * list, and a Long reaches the live-commentary minute calculation further down.
     */
    @GET("api/seminars/personal-participation")
    fun getCurrentTime(@Query("all") all: Boolean): Single<List<Courses>>

    @GET("api/seminar-participation/seminar/{id}/my-payment-instruction")
    fun getPaymentInstructions(@Path("id") id: Long): Single<List<String>>

    @GET("api/v2/match/my/paginated/pending")
    fun getPendingMatches(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ResultArray<Match>>

    @GET("api/v2/match/my/paginated/previous")
    fun getPreviousMatches(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ResultArray<Match>>

    /**
     * Overloads the parameterless-path `getPreviousMatches` above. Passing a competition id as the
     * first argument selects this competition-scoped URL.
     */
    @GET("api/v2/competition/{competitionId}/matches/paginated/previous")
    fun getPreviousMatches(
        @Path("competitionId") competitionId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ResultArray<Match>>

    @GET("api/v2/competition/{competitionId}/matches/paginated/upcoming")
    fun getUpcomingMatches(
        @Path("competitionId") competitionId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ResultArray<Match>>

    @get:GET("api/v2/match/my/pending/count")
    val pendingMatchesNumber: Observable<CountNumber>

    @GET("api/seminars/personal-participation/dates")
    fun getCoursesByDate(
        @Query("start") start: String?,
        @Query("end") end: String?
    ): Observable<List<DayEventLong>>

    /**
     * Property-style endpoints like this one take no arguments, since a getter cannot carry
     * parameters.
     */
    @get:GET("api/newsItemsView/active")
    val newsAndGuides: Observable<List<News>>

    @get:GET("api/termsAndConditions")
    val termsAndConditions: Observable<ToS>

    @get:GET("api/availability/unavailabilityDaysConfig")
    val unavailabilityDaysConfig: Observable<List<AvailabilityDays>>

    /**
     * `tenant` goes into the query string, as in `?tenant=abc`, unlike most ids here, which are
     * path segments.
     */
    @GET("api/availability/unavailabilityTypes")
    fun getUnavailabilityTypes(@Query("tenant") tenant: String): Observable<List<UnavailabilityType>>

    @GET("api/availability/{id}")
    fun getAvailabilityById(@Path("id") id: Long): Observable<SingleAvailability>

    /**
     * With `Response<Void>`, a non-2xx status does not error the stream. The caller checks
     * `isSuccessful()` or `code()`, and any body is discarded.
     */
    @DELETE("api/availability/{id}")
    fun deleteAvailabilityById(@Path("id") id: Long): Observable<Response<Void>>

    /**
     * The same `SingleAvailability` model is read by `getAvailabilityById`, posted here and
     * returned as saved.
     */
    @POST("api/availability/save")
    fun saveUnavailability(@Body availability: SingleAvailability?): Observable<SingleAvailability>

    /**
     * The first argument, named `formId`, fills the `{matchId}` segment and `reportId` fills
     * `{reportId}`. The sales-backend `getForm` overload is told apart by its leading String
     * header arguments.
     */
    @GET("api/eav-match-form/match/{matchId}/form/{reportId}/config")
    fun getForm(
        @Path("matchId") formId: Long,
        @Path("reportId") reportId: Long
    ): Observable<List<EavData>>

    @GET("api/eav-match-form/match/{matchId}/form/{formId}/info")
    fun getFormInfo(
        @Path("matchId") matchId: Long,
        @Path("formId") formId: Long
    ): Observable<Report>

    /**
     * Both the list and its elements are nullable, so an empty or partly null body must be handled
     * by the subscriber.
     */
    @GET("api/eav-match-form/match/{matchId}/form/{formId}/range")
    fun getValues(
        @Path("matchId") matchId: Long,
        @Path("formId") formId: Long
    ): Observable<List<FormValues?>?>

    /**
     * `number` selects the group occurrence to copy for match `id`. The `EavData` body describes
     * the group, and the result is a single Boolean.
     */
    @POST("api/eav-match-form/copy-group-elements/match/{id}/occurrence/{number}")
    fun copyReportGroup(
        @Path("id") id: Long,
        @Path("number") number: Int,
        @Body data: EavData?
    ): Single<Boolean>

    /**
     * The array body is serialized as a JSON array of `PostMatrix` entries naming the group
     * elements to delete.
     */
    @POST("api/eav-match-form/delete-groups-elements")
    fun deleteReportGroup(@Body postMatrix: Array<PostMatrix?>?): Single<Boolean>

    /**
     * Posts changed field values as a list, with `masterId` in the query. `Response<Void>` lets
     * the caller check the status without parsing a body.
     */
    @POST("api/eav-match-form/match/{matchId}/form/{formId}/multiple")
    fun refreshForm(
        @Path("matchId") matchId: Long,
        @Path("formId") formId: Long,
        @Query("masterId") masterId: Long,
        @Body items: List<PostMatrix?>?
    ): Observable<Response<Void>>

    /**
     * Returns a Retrofit `Call`, not an Rx type, so it can run synchronously with `execute()` or
     * asynchronously with `enqueue()`.
     */
    @POST("api/security/JWTLogin")
    fun refreshToken(@Body refreshToken: JWTModel?): Call<JWTModel?>

    @GET("api/eav-match-form/match/{matchId}/all")
    fun getReports(@Path("matchId") matchId: Long): Observable<List<Report>>

    @GET("api/eav-match-form/match/{matchId}/form/{formId}/edit")
    fun openEdit(
        @Path("matchId") matchId: Long,
        @Path("formId") formId: Long
    ): Observable<Report>

    /**
     * Same transition pattern as the match: this lists the options, and `statusTransition` below
     * posts the chosen one for the form.
     */
    @GET("api/eav-match-form/match/{matchId}/form/{formId}/status/transition/all")
    fun getReportMatchTransitions(
        @Path("matchId") matchId: Long,
        @Path("formId") formId: Long
    ): Observable<MatchTransitionStatus>

    /**
     * Both the stream and its item are declared nullable, so callers see a nullable `Observable`
     * and nullable `StatusResult` values.
     */
    @POST("api/eav-match-form/match/{matchId}/form/{formId}/status/transition")
    fun statusTransition(
        @Path("matchId") matchId: Long,
        @Path("formId") formId: Long,
        @Body statusTransitionUpdate: StatusTransitionUpdate?
    ): Observable<StatusResult?>?

    @Multipart
    @POST("api/eav-match-form/match/{matchId}/form/{formId}/question/{formQuestionId}/file/upload")
    fun fileUpload(
        @Path("matchId") matchId: Long,
        @Path("formId") formId: Long,
        @Path("formQuestionId") formQuestionId: Long,
        @Part file: MultipartBody.Part?
    ): Observable<TemporaryFileModel?>?

    @DELETE("api/eav-match-form/match/{matchId}/form/{formId}/question/{formQuestionId}/file")
    fun fileDelete(
        @Path("matchId") matchId: Long,
        @Path("formId") formId: Long,
        @Path("formQuestionId") formQuestionId: Long
    ): Observable<TemporaryFileModel?>?

    @get:GET("api/userDetails")
    val userDetail: Observable<Member>

    /**
     * Seminar endpoints here return `Single`, since each request yields exactly one response.
     */
    @GET("api/seminars/single/{id}")
    fun getSingleCourse(@Path("id") id: Long): Single<SingleCourses>

    /**
     * The `id` argument is sent under the query name `seminar`, as in `?seminar=5`.
     */
    @GET("api/seminar-staff/assigned")
    fun getSeminarStaff(@Query("seminar") id: Long): Single<List<Staff>>

    @GET("api/seminar-participation/person/{personId}")
    fun getPersonCourses(@Path("personId") personId: Long): Single<List<PersonCoursesItem>>

    /**
     * `id` fills `{id}` and `cometId` fills the person segment, both as path values.
     */
    @GET("api/assessment/event/{id}/person/{cometId}")
    fun getAssessments(
        @Path("id") id: Long,
        @Path("cometId") cometId: Long
    ): Single<List<Assessment>>

    /**
     * A nullable property getter typed `Observable<UserInfo?>?`, read like `userDetail` but with
     * nullable item and stream types.
     */
    @get:GET("api/userInfo")
    val userInfo: Observable<UserInfo?>?

    @GET("api/seminars/single/{id}/survey")
    fun getSurvey(@Path("id") id: Long): Single<Survey?>

    /**
     * Returns stored survey answers for one survey and person, both passed as query values.
     */
    @GET("api/survey/person/question-value/search/person-survey-question-range")
    fun getSurveyResults(
        @Query("surveyId") surveyId: Long,
        @Query("personId") personId: Long
    ): Single<List<CourseSurveyValue>?>

    /**
     * Same query pair as `getSurveyResults`, but returns whether answers already exist.
     */
    @GET("api/survey/person/question-value/exists/person-survey-question")
    fun hasSurvey(
        @Query("surveyId") surveyId: Long,
        @Query("personId") personId: Long
    ): Single<Boolean?>?

    @POST("api/survey/person/question-value/multiple/ids")
    fun saveEavValues(
        @Query("masterId") masterId: Long,
        @Body postMatrix: List<PostMatrix?>?
    ): Single<Response<Void>>

    /**
     * The survey counterpart of `copyReportGroup`, without a match id; `number` picks the
     * occurrence.
     */
    @POST("api/survey/person/question-value/copy-group-elements/{number}")
    fun copyCourseGroup(
        @Path("number") number: Int,
        @Body data: EavData?
    ): Single<Boolean>

    /**
     * Array body as in `deleteReportGroup`, sent to the survey path instead.
     */
    @POST("api/survey/person/question-value/delete-group-elements")
    fun deleteCourseGroup(@Body postMatrix: Array<PostMatrix?>?): Single<Boolean>

    /**
     * A multipart upload with identifying values in the query. The part is passed unnamed because
     * `MultipartBody.Part` carries its own name and headers, and a null part is skipped.
     */
    @Multipart
    @POST("api/survey/person/question-value/file/upload")
    fun eavFileUpload(
        @Query("surveyQuestionId") surveyQuestionId: Long,
        @Query("personId") personId: Long,
        @Part file: MultipartBody.Part?
    ): Single<TemporaryFileModel>

    /**
     * Deletes one stored value by `entityId` and returns the removed `TemporaryFileModel`.
     */
    @DELETE("api/survey/person/question-value/single/{entityId}")
    fun deleteEavFile(@Path("entityId") entityId: Long): Single<TemporaryFileModel>

    /**
     * The list items are nullable, so null entries inside the JSON array are kept as nulls.
     */
    @GET("api/person/registrations/{personId}")
    fun getRegistrations(@Path("personId") personId: Long): Single<List<RegistrationPerson?>>

    @GET("api/person/registration-item/{personId}")
    fun getRegistrationItems(@Path("personId") personId: Long): Single<List<RegistrationItem?>>

    @GET("api/person/licenses/{personId}")
    fun getLicences(@Path("personId") personId: Long): Single<List<Licence?>?>

    @GET("api/preferences")
    fun getPreferences(): Observable<Preferences>

    /**
     * The caller supplies the full address, so tenant lookup can go to a host other than the base
     * URL.
     */
    @GET
    fun getTenantList(@Url url: String): Observable<TenantResult>

    /**
     * The Keycloak user id goes into the path and the result reports whether two-factor is active.
     */
    @GET("api/accounts-new/security/2FA/{keyCloakId}")
    fun get2FAStatus(@Path("keyCloakId") keyCloakId: String): Single<TwoFAEnabled>

    /**
     * Like `requestPasswordUpdate`, this sends a `PasswordUpdate` body and returns only status
     * through `Response<Void>`.
     */
    @POST("api/accounts-new/security/2FA/configure")
    fun request2FA(@Body passwordUpdate: PasswordUpdate?): Observable<Response<Void>>

    @POST("api/accounts-new/security/2FA/{keyCloakId}/remove")
    fun disable2FA(@Path("keyCloakId") keyCloakId: String): Observable<Response<Void>>

    /**
     * A POST exposed as a property getter. It has no body parameter, so Retrofit sends an empty
     * body; `refreshForm` and `getMyProfile` below post to the same path.
     */
    @get:POST("api/user-person-profile/viewProfile")
    val profileForm: Single<MyProfileEdit>

    /**
     * The map is sent as a JSON object of property names to values. A null `changedProperty` omits
     * that query parameter.
     */
    @POST("api/user-person-profile/viewProfile")
    fun refreshForm(
        @Query("changedProperty") changedProperty: String?,
        @Body params: Map<String, String>
    ): Single<MyProfileEdit>

    /**
     * Same map body format as `refreshForm`, posted to the person's update path; the reply is only
     * a Boolean.
     */
    @POST("api/user-person-profile/updatePerson/{personId}")
    fun saveForm(
        @Path("personId") personId: Long,
        @Body params: Map<String, String>
    ): Single<Boolean>

    @GET("api/userProfiles/active")
    fun getActiveProfileInformation(@Query("appName") appName: String): Single<List<ProfileModel>>

    /**
     * A PUT with no body that switches to the profile with `settingId` and returns the resulting
     * `UserModel`.
     */
    @PUT("api/userProfiles/{settingId}")
    fun changeProfile(
        @Path("settingId") settingId: Long,
        @Query("appName") appName: String
    ): Single<UserModel>

    @GET("api/userDetailsForApp")
    fun getUserDetails(@Query("appName") appName: String): Single<UserModel>

    /**
     * Posts to the same `viewProfile` path with only query values, as in
     * `?allFieldsReadonly=true&personId=42`, and parses the reply into `MyProfile` instead of
     * `MyProfileEdit`.
     */
    @POST("api/user-person-profile/viewProfile")
    fun getMyProfile(
        @Query("allFieldsReadonly") isVisible: Boolean,
        @Query("personId") personId: Long
    ): Single<MyProfile>

    @FormUrlEncoded
    @POST("api/public/forgotPassword/sso")
    fun forgotPassword(
        @Field("changePasswordUsername") username: String,
        @Field("ssoClientId") clientId: String,
        @Field("redirectUrl") redirectUrl: String,
        @Field("checkEmail") checkEmail: Boolean
    ): Single<Response<Void>>

    /**
     * Posts OAuth2-style token fields to an address the caller gives. The field names follow the
     * token-endpoint form names, so renaming them breaks login.
     */
    @FormUrlEncoded
    @POST
    fun loginKeyCloak(
        @Url url: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("username") username: String,
        @Field("password") password: String
    ): Single<Auth>

    /**
     * `tenant` fills the realm segment of the OpenID Connect token path. `subject_token` carries
     * the existing token to exchange, and the reply is an `ExchangeJWT`.
     */
    @FormUrlEncoded
    @POST("auth/realms/{tenant}/protocol/openid-connect/token")
    fun exchangeToken(
        @Path("tenant") tenant: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("subject_token") subjectToken: String
    ): Single<ExchangeJWT>

    /**
     * Same fields as `loginKeyCloak`, plus `totp` carrying the one-time code for accounts with
     * two-factor enabled.
     */
    @FormUrlEncoded
    @POST
    fun loginKeyCloakOtp(
        @Url url: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("totp") otp: String
    ): Single<Auth>

    /**
     * Sends the same three refresh fields as `refreshTokenKeyCloak` below. This one is an Rx
     * `Single`; that one is a `Call` that can run synchronously.
     */
    @FormUrlEncoded
    @POST
    fun checkTokenKeyCloak(
        @Url url: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String
    ): Single<Auth>

    @FormUrlEncoded
    @POST
    fun refreshTokenKeyCloak(
        @Url url: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String
    ): Call<Auth>

    /**
     * Posts a `LoginModel` as JSON. The item type is nullable `JWTModel`.
     */
    @POST("api/security/JWTLoginSimple")
    fun login(@Body loginModel: LoginModel?): Single<JWTModel?>

    /**
     * Two `getCommentary` overloads: one id lists all comments, while two ids fetch one comment.
     */
    @GET("api/match/{id}/liveCommentary/all")
    fun getCommentary(@Path("id") id: Long): Single<List<Comment>>

    @GET("api/match/{id}/liveCommentary/{commentId}")
    fun getCommentary(
        @Path("id") id: Long,
        @Path("commentId") commentId: Long
    ): Single<Comment>

    /**
     * `saveCommentary` and `deleteCommentary` each return the single affected `Comment`.
     */
    @POST("api/match/{id}/liveCommentary")
    fun saveCommentary(
        @Path("id") id: Long,
        @Body comment: PostComment?
    ): Single<Comment>

    @DELETE("api/match/{id}/liveCommentary/{commentId}")
    fun deleteCommentary(
        @Path("id") id: Long,
        @Path("commentId") commentId: Long
    ): Single<Comment>

    /**
     * Returns the computed current match minute as `CurrentTime` for the commentary being written.
     */
    @GET("api/match/{id}/liveCommentary/minutes/calculate")
    fun getCurrentTime(@Path("id") id: Long): Single<CurrentTime>

    @GET("api/match/{id}/liveCommentary/commentaryOccurrences")
    fun getCommentaryOccurrences(@Path("id") id: Long): Single<List<OutsideMatchPhase>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL.
     */
    @GET("/api/competition/{type}/mobile")
    fun getCompetitions(@Path("type") type: String): Single<ArrayList<SimpleCompetitions>>

    @FormUrlEncoded
    @POST("api/seminar-participation/print-diploma")
    fun printDiploma(@Field("participantIds") ids: Array<Long>): Observable<String>

    @FormUrlEncoded
    @POST("api/seminar-participation/print-certificate")
    fun printCertificate(@Field("participantIds") ids: Array<Long>): Observable<String>

    /**
     * Paging here uses `pageNumber`, not `page`. A null nameFilter or sortOrder is left out of the
     * query.
     */
    @GET("api/competition/mylist/lazy/mobile")
    fun getCompetitionsPaginated(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("nameFilter") nameFilter: String?,
        @Query("sortOrder") sortOrder: String?,
        @Query("showInternational") showInternational: Boolean
    ): Single<PagianteData<SimpleCompetitions>>

    /**
     * The `id` query is appended to the caller's full URL, and the image bytes come back unparsed
     * as a `ResponseBody`.
     */
    @GET
    fun getImages(@Url url: String, @Query("id") id: String): Observable<okhttp3.ResponseBody>

    /**
     * The merchant code travels in the `X-Merchant-Code` header, while the item `code` fills the
     * path.
     */
    @GET("sales-backend/api/price/all/item/code/{code}")
    fun getPricing(
        @Header("X-Merchant-Code") merchantCode: String,
        @Path("code") code: String
    ): Single<List<ActivePrice>>

    @GET("sales-backend/api/item/single/code/{code}")
    fun getStoreItemDetail(@Path("code") code: String): Single<StoreItem>

    /**
     * Three identity headers go with every call. `itemTypeCodeList` is one string, so any list
     * encoding inside it is up to the caller.
     */
    @GET("sales-backend/api/item-sale/assigned/all")
    fun getAssignedItems(
        @Header("X-Merchant-Api-Key") merchantApiKey: String,
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Query("itemUserId") itemUserId: String,
        @Query("itemTypeCodeList") itemTypeCodeList: String
    ):
            Single<List<StoreItem>>

    /**
     * The fixed query in the path always requests page 0 with 50 items, and Retrofit appends
     * `itemUserId` and `itemReferenceId` after it.
     */
    @GET("sales-backend/api/item-sale/assigned/all?page=0&pageSize=50")
    fun getAssignedCourseProducts(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Query("itemUserId") itemUserId: Long,
        @Query("itemReferenceId") itemReferenceId: Long
    ):
            Single<List<StoreItem>>


    /**
     * Paged like `getAssignedItems`, but with explicit `page` and `pageSize` and a
     * `PaginatedListData` wrapper.
     */
    @GET("sales-backend/api/item-sale/paginated/all")
    fun getItemForSale(
        @Header("X-Merchant-Api-Key") merchantApiKey: String,
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("itemUserId") itemUserId: String,
        @Query("itemTypeCodeList") itemTypeCodeList: String
    ):
            Single<PaginatedListData<StoreItem>>

    /**
     * As with `getAssignedCourseProducts`, the query fixes page 0 with size 50; only the two ids
     * vary.
     */
    @GET("sales-backend/api/item-sale/paginated/all?page=0&pageSize=50")
    fun getCourseProducts(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Query("itemUserId") itemUserId: Long,
        @Query("itemReferenceId") itemReferenceId: Long
    ):
            Single<PaginatedListData<StoreItem>>

    @get:GET("api/v2/sales/merchant")
    val salesInfo: Single<SalesInfo>

    /**
     * Two `getCartItems` overloads are chosen by argument count: three headers here, two in the
     * next one.
     */
    @GET("sales-backend/api/cart")
    fun getCartItems(
        @Header("X-Merchant-Api-Key") merchantApiKey: String,
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String
    ): Single<Cart>

    /**
     * In this overload, the value passed as `merchantCode` is sent in the `X-Merchant-Api-Key`
     * header, and no `X-Merchant-Code` header is added.
     */
    @GET("sales-backend/api/cart")
    fun getCartItems(
        @Header("X-Merchant-Api-Key") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String
    ): Single<Cart>

    /**
     * Two `addToCart` overloads post the same body. This four-argument form parses the reply as
     * `StoreItem`; the three-argument form parses it as `Cart`.
     */
    @POST("sales-backend/api/cart/add")
    fun addToCart(
        @Header("X-Merchant-Api-Key") merchantApiKey: String,
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Body storeItem: AddToCartRemote?
    ): Single<StoreItem>

    @POST("sales-backend/api/cart/add")
    fun addToCart(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Body storeItem: AddToCartRemote?
    ): Single<Cart>

    /**
     * `addCourseToCart` and `addDonationToCart` share the `request-add` path but differ in body
     * and result type: a `CoursePost` yields a `Cart`, and a `StoreItem` yields a `StoreItem`.
     */
    @POST("sales-backend/api/cart/request-add")
    fun addCourseToCart(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Body storeItem: CoursePost?
    ): Single<Cart>

    @POST("sales-backend/api/cart/request-add")
    fun addDonationToCart(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Body storeItem: StoreItem?
    ): Single<StoreItem>

    /**
     * Mirrors the `addToCart` pair: the four-argument form returns `StoreItem`, and the
     * three-argument form returns `Cart`.
     */
    @POST("sales-backend/api/cart/remove")
    fun removeFromCart(
        @Header("X-Merchant-Api-Key") merchantApiKey: String,
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Body storeItem: AddToCartRemote?
    ): Single<StoreItem>

    @POST("sales-backend/api/cart/remove")
    fun removeFromCart(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Body storeItem: AddToCartRemote?
    ): Single<Cart>

    /**
     * The value named `merchantCode` is sent in the `X-Merchant-Api-Key` header, and the reply is
     * a plain Boolean.
     */
    @POST("sales-backend/api/cart/validate")
    fun validateCart(
        @Header("X-Merchant-Api-Key") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Body storeItem: AddToCartRemote?
    ): Single<Boolean>

    /**
     * `body` is non-nullable here, so Kotlin callers cannot pass null.
     */
    @POST("sales-backend/api/checkout/cart")
    fun getCheckoutData(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Body body: CheckoutGetItem
    ): Single<Checkout>

    /**
     * Sends the `Checkout` to the Stripe endpoint and receives a `QuickPayLinkResponse`, the same
     * type the quickpay request returns.
     */
    @POST("sales-backend/api/payment-gateway/stripe/requestPayment")
    fun requestStripePayment(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Body checkout: Checkout?
    ): Single<QuickPayLinkResponse>

    /**
     * Both ids fill path segments in order and are URL-encoded. `Response<String>` gives the
     * caller both the status code and the body text.
     */
    @POST("sales-backend/api/payment-gateway/stripe/validate-payment/{paymentIntentId}/{internalOrderCode}")
    fun validatePayment(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Path("paymentIntentId") paymentIntentId: String,
        @Path("internalOrderCode") internalOrderCode: String
    ): Single<Response<String>>

    /**
     * Stripe and PayPal each have a `prepare-order` endpoint keyed by the internal order code, and
     * both return `ClientSecret`.
     */
    @POST("sales-backend/api/payment-gateway/stripe/prepare-order/{internalOrderCode}")
    fun prepareStripeOrder(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Path("internalOrderCode") internalOrderCode: String
    ): Single<ClientSecret>


    /**
     * `code` fills the path. The created `PayPalOrder` supplies the ids later passed to
     * `capturePayPalOrder`.
     */
    @POST("sales-backend/api/payment-gateway/pay-pal/create-order/{code}")
    fun createPayPalOrder(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Path("code") code: String
    ): Single<PayPalOrder>

    @POST("sales-backend/api/payment-gateway/pay-pal/prepare-order/{internalOrderCode}")
    fun preparePayPalOrder(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Path("internalOrderCode") internalOrderCode: String
    ): Single<ClientSecret>

    /**
     * Argument names differ from segment names: `payPalOrderId` fills `{orderCode}` and
     * `internalOrderCode` fills `{internalOrderId}`.
     */
    @POST("sales-backend/api/payment-gateway/pay-pal/capture-order/{orderCode}/{internalOrderId}")
    fun capturePayPalOrder(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Path("orderCode") payPalOrderId: String,
        @Path("internalOrderId") internalOrderCode: String
    ): Single<PayPalOrder>

    @POST
    fun requestLink(
        @Url url: String?,
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Body checkout: Checkout?
    ): Single<RequestLink>

    /**
     * Same shape as `requestLink`, returning a `Checkout` instead of a link.
     */
    @POST
    fun checkPaymentMethod(
        @Url url: String?,
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Body checkout: Checkout?
    ): Single<Checkout>

    /**
     * Seminar status change posts a `StatusToApi`, the same body the match official status change
     * uses, and parses the reply as a nullable `MatchRole`.
     */
    @POST("api/seminar-participation/seminar/{id}/my-status")
    fun changeCourseStatus(@Path("id") id: Long, @Body statusToApi: StatusToApi?): Single<MatchRole?>

    /**
     * Reads one side's current status in the same `MatchTransitionStatus` type that
     * `matchClubStatusChange` returns.
     */
    @GET("api/v2/match/{matchId}/matchClub/{homeOrAway}/status")
    fun getMatchClubStatus(@Path("matchId") matchId: Long, @Path("homeOrAway") homeOrAway: String): Observable<MatchTransitionStatus>

    @GET("api/seminar-participation/seminar/{id}/my-participation")
    fun getMyParticipation(@Path("id") id: Long): Single<Participation>

    @GET("api/seminar-participation/seminar/{id}/my-status")
    fun getCourseStatus(@Path("id") id: Long): Single<CourseStatus>

    @POST("api/accounts-new/security/requestPasswordUpdate")
    fun requestPasswordUpdate(@Body passwordUpdate: PasswordUpdate?): Observable<Response<Void>>

    /**
     * The quickpay counterpart of `requestStripePayment`, with the same headers, body and result
     * type.
     */
    @POST("sales-backend/api/payment-gateway/quickpay/requestPayment")
    fun getQuickPayUrl(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Body checkout: Checkout?
    ): Single<QuickPayLinkResponse>

    /**
     * Sends only the merchant header and returns settings parsed as `ClientSecret`.
     */
    @GET("sales-backend/api/payment-gateway/quickpay/settings")
    fun prepareQuickPayOrder(
        @Header("X-Merchant-Code") merchantCode: String
    ): Single<ClientSecret>

    @GET("sales-backend/api/payment-gateway/stripe/settings")
    fun getStripePaymentGateway(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String
    ): Single<StripeSettings>

    /**
     * Lists the online payment methods open to this merchant and customer.
     */
    @GET("sales-backend/api/payment-method/online")
    fun getPaymentMethods(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String
    ):
            Single<List<AvailablePaymentMethod>>

    /**
     * Only the order id goes in the path, and the order comes back as a `Checkout`.
     */
    @GET("sales-backend/api/order/single/{id}")
    fun getSingleOrder(
        @Header("X-Merchant-Code") merchantCode:
        String, @Header("X-Customer-Key") customerKey: String,
        @Path("id") id: Long
    ): Single<Checkout>

    /**
     * `xMerchantCode` fills the header and `merchantCode` fills a query value with the same name.
     * Both are sent as separate values.
     */
    @GET("sales-backend/api/orderItem/all/byItemUserId/byMerchant")
    fun getMyItems(
        @Header("X-Merchant-Code") xMerchantCode: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortType") sortType: String,
        @Query("searchTerm") searchTerm: String,
        @Query("orderItemUserIdList") orderItemUserIdList: String,
        @Query("merchantCode") merchantCode: String
    ):
            Single<PaginatedListData<MyItems>>

    /**
     * Orders for one customer at one merchant, paged and sorted through query values, each parsed
     * as `Checkout`.
     */
    @GET("sales-backend/api/order/customerByMerchant")
    fun getOrdersByMerchant(
        @Header("X-Merchant-Code") merchantCode:
        String, @Header("X-Customer-Key") customerKey: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortType") sortType: String,
        @Query("searchTerm") searchTerm: String
    ):
            Single<PaginatedListData<Checkout>>

    /**
     * Overloaded by `getOrders(guid)` below. This form uses the API-key header and a
     * `customerList` query value.
     */
    @GET("sales-backend/api/order/customer")
    fun getOrders(
        @Header("X-Merchant-Api-Key") xMerchantApiKey: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("searchTerm") searchTerm: String,
        @Query("customerList") customerList: String
    ):
            Single<PaginatedListData<Checkout>>

    /**
     * Looks up orders by a guid in the path with no headers, returning a plain list.
     */
    @GET("sales-backend/api/order/checkOrder/{guid}")
    fun getOrders(@Path("guid") guid: String): Single<List<Checkout>>


    /**
     * Payments of one order, each parsed as a `Checkout`.
     */
    @GET("sales-backend/api/order/{orderCode}/payments")
    fun getOrderPayments(
        @Header("X-Merchant-Code") merchantCode:
        String, @Header("X-Customer-Key") customerKey: String,
        @Path("orderCode") orderCode: String
    ): Single<List<Checkout>>

    /**
     * A POST with no body parameter, so Retrofit sends an empty body; only the status is returned.
     */
    @POST("api/termsAndConditions")
    fun saveTermsAndConditions(): Observable<Response<Void>>

    @GET("data-backend/api/messenger/inbox/shouldShowAnnouncements")
    fun shouldShowAnnouncements(): Single<Boolean>

    /**
     * The path argument named `code` is a Long filling `{id}`, and `active` goes to the query as
     * true or false.
     */
    @GET("sales-backend/api/survey/item-question/item-active/{id}")
    fun getForm(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Path("id") code: Long,
        @Query("active") active: Boolean
    ):
            Single<List<EavData?>>

    /**
     * This `refreshForm` overload takes `FieldValuePost` items and returns cached values. Kotlin
     * selects it through the two leading header strings.
     */
    @POST("sales-backend/api/survey/cache/update/multiple")
    fun refreshForm(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Body items: List<FieldValuePost?>?
    ): Single<List<CacheData?>?>

    /**
     * The sales-cache counterpart of `copyReportGroup` and `copyCourseGroup`. `number` picks the
     * occurrence to copy.
     */
    @POST("sales-backend/api/survey/cache/copy-group-elements/{number}")
    fun copyGroup(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Path("number") number: Int,
        @Body data: EavData?
    ): Single<Boolean>

    /**
     * Array body as in the other group deletes, sent with the two identity headers.
     */
    @POST("sales-backend/api/survey/cache/delete-group-elements")
    fun deleteGroup(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Body postMatrix: Array<PostMatrix?>?
    ): Single<Boolean>

    /**
     * Returns the `api_common` `TemporaryFileModel`, not the `eav_android` type used by the
     * match-form `fileUpload`; the two are distinct classes.
     */
    @Multipart
    @POST("sales-backend/api/survey/cache/file/upload")
    fun fileUpload(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Query("referenceId") referenceId: String,
        @Query("referenceName") referenceName: String,
        @Part file: MultipartBody.Part?
    ):
            Single<com.renvifen.api_common.models.TemporaryFileModel>

    /**
     * Posts a `FileUpload` to update one cache entry and returns the stored `CacheData`.
     */
    @POST("sales-backend/api/survey/cache/update")
    fun cacheUpdate(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Body item: FileUpload?
    ):
            Single<CacheData>


    /**
     * The leading slash resolves this path from the host root, not below any base-URL path.
     */
    @GET("/sales-backend/api/survey/cache/validate-mandatory-fields")
    fun validateOccurrence(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Query("itemCode") itemCode: String,
        @Query("itemUserId") itemUserId: String
    ):
            Single<Boolean>

    /**
     * The three headers can appear in any order because Retrofit binds them by name.
     */
    @POST("sales-backend/api/checkout/cart/place-order")
    fun placeOrder(
        @Header("X-Merchant-Api-Key") merchantApiKey: String,
        @Header("X-Customer-Key") customerKey: String,
        @Header("X-Merchant-Code") merchantCode: String,
        @Body checkout: Checkout?
    ): Single<Checkout>

    /**
     * The Int array repeats the query key: ids [4, 9] give `itemQuestionIds=4&itemQuestionIds=9`.
     */
    @GET("sales-backend/api/survey/cache/question-item-user/multiple")
    fun getValues(
        @Header("X-Merchant-Code") merchantCode: String,
        @Header("X-Customer-Key") customerKey: String,
        @Query("itemCode") itemCode: String,
        @Query("itemQuestionIds") itemQuestionIds: Array<Int>,
        @Query("itemUserId") itemUserId: String
    ): Single<List<CacheData?>?>

    /**
     * Uses PUT, not POST, sending the photo model as JSON and returning `UpdatePhotoData`.
     */
    @PUT("api/accounts-new/userAccount/photo")
    fun photoUpload(@Body photoData: UserAccountPhotoModel?): Observable<UpdatePhotoData>

    @GET("data-backend/api/messenger/inbox/get")
    fun getMessage(@Query("uuid") uuid: String): Single<Message>

    /**
     * Each email becomes its own `emailList` query entry, and the reply is the unread count as an
     * Int.
     */
    @GET("data-backend/api/messenger/inbox/numOfUnreadMessages")
    fun getNumberOfUnreadMessages(@Query("emailList") emails: Array<String>): Single<Int>

    /**
     * Sends `emailListHash` together with the repeated `emailList` entries. `readType` is sent
     * under the query name `read`.
     */
    @GET("data-backend/api/messenger/inbox/all/paged")
    fun getMessages(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("read") readType: String,
        @Query("emailListHash") emailListHash: String,
        @Query("emailList") emails: Array<String>
    ): Single<BasePaginateDataList<Message>>

    /**
     * Despite the GET-style name, this is a PUT that sends `uuid` in the query and returns the
     * updated `Message`.
     */
    @PUT("data-backend/api/messenger/inbox/mark")
    fun getMark(@Query("uuid") uuid: String): Single<Message>

    /**
     * A GET on the form's `sendEmail` path that returns a `PdfSuccess` result.
     */
    @GET("api/eav-match-form/match/{matchId}/form/{formId}/sendEmail")
    fun sendMail(@Path("matchId") matchId: Long, @Path("formId") formId: Long): Observable<PdfSuccess>
}
