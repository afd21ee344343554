/*
 * Implements EventsInteractor as a pure pass-through. Each method forwards its arguments, in the
 * same order, to the RestInterface method of the same name. It returns that Observable with no
 * mapping, caching, scheduling or error handling. Threading, retries and error handling are
 * therefore left entirely to subscribers, and any change to a RestInterface signature must be
 * mirrored here.
 */
package com.renvifen.api_common.interactors.events

import com.renvifen.api.models.CheckSubstitution
import com.renvifen.api.models.Event
import com.renvifen.api.models.EventUpdate
import com.renvifen.api.models.Form
import com.renvifen.api.models.MatchEventConfiguration
import com.renvifen.api.models.Type
import com.renvifen.api_common.RestInterface

import io.reactivex.rxjava3.core.Observable

/**
 * restInterface is the only state; the class keeps no per-match data, so one instance can serve
 * any match or side.
 */
class EventsInteractorImpl(val restInterface: RestInterface) : EventsInteractor {
    /**
     * Per-person calls pass matchRoleId alongside matchId and homeOrAway; the values are not
     * checked here, so invalid ids surface only as errors from the REST call.
     */
    override fun getAvailableEvents(
        matchId: Long,
        homeOrAway: String,
        matchRoleId: Long
    ): Observable<List<Type>> = restInterface.getAvailableEvents(matchId, homeOrAway, matchRoleId)

    override fun getEventsForPerson(
        matchId: Long,
        homeOrAway: String,
        matchRoleId: Long
    ): Observable<List<Event>> = restInterface.getEventsForPerson(matchId, homeOrAway, matchRoleId)

    override fun getEventFormEdit(
        matchId: Long,
        homeOrAway: String,
        matchRoleId: Long,
        matchEventTypeId: Long
    ): Observable<Form> = restInterface.getEventFormEdit(matchId, homeOrAway, matchRoleId, matchEventTypeId)

    override fun getEventForm(matchId: Long, homeOrAway: String, matchEventTypeId: Long): Observable<Form> =
        restInterface.getEventForm(matchId, homeOrAway, matchEventTypeId)

    override fun getPrefilledEvent(
        matchId: Long,
        homeOrAway: String,
        matchRoleId: Long,
        matchEventId: Long
    ): Observable<Event> =
        restInterface.getPrefilledEvent(matchId, homeOrAway, matchRoleId, matchEventId)

    override fun deleteEvent(
        matchId: Long,
        homeOrAway: String,
        matchRoleId: Long,
        matchEventId: Long
    ): Observable<List<Event>> =
        restInterface.deleteEvent(matchId, homeOrAway, matchRoleId, matchEventId)

    /**
     * The EventUpdate body is sent as given, and the emitted list comes straight from the REST
     * response.
     */
    override fun saveEvent(
        matchId: Long,
        homeOrAway: String,
        matchRoleId: Long,
        event: EventUpdate
    ): Observable<List<Event>> = restInterface.saveEvent(matchId, homeOrAway, matchRoleId, event)

    override fun availableTeamEventTypes(
        matchId: Long,
        homeOrAway: String
    ): Observable<List<Type>> = restInterface.availableTeamEventTypes(matchId, homeOrAway)

    override fun getMatchEventConfiguration(
        matchId: Long,
        homeOrAway: String
    ): Observable<MatchEventConfiguration> =
        restInterface.getMatchEventConfiguration(matchId, homeOrAway)

    override fun getClubEvents(matchId: Long, homeOrAway: String): Observable<List<Type>> =
        restInterface.getClubEvents(matchId, homeOrAway)

    override fun getTeamEventTypeForm(
        matchId: Long,
        homeOrAway: String,
        matchEventTypeId: Long
    ): Observable<Form> =
        restInterface.getTeamEventTypeForm(matchId, homeOrAway, matchEventTypeId)

    /**
     * The return type is List<Type>, matching RestInterface.saveClubEvent rather than the
     * List<Event> returned by the per-person saveEvent.
     */
    override fun saveClubEvent(
        matchId: Long,
        homeOrAway: String,
        event: EventUpdate
    ): Observable<List<Type>> = restInterface.saveClubEvent(matchId, homeOrAway, event)

    override fun deleteClubEvent(
        matchId: Long,
        homeOrAway: String,
        matchEventId: Long
    ): Observable<List<Event>> = restInterface.deleteClubEvent(matchId, homeOrAway, matchEventId)

    override fun getPrefilledClubEvent(
        matchId: Long,
        homeOrAway: String,
        matchEventId: Long
    ): Observable<Event> = restInterface.getPrefilledClubEvent(matchId, homeOrAway, matchEventId)

    /**
     * matchRoleId arrives as a String and is passed on without conversion to Long.
     */
    override fun checkSubstitution(
        matchId: Long,
        homeOrAway: String,
        matchRoleId: String,
        body: EventUpdate
    ): Observable<CheckSubstitution> =
        restInterface.checkSubstitution(matchId, homeOrAway, matchRoleId, body)
}
