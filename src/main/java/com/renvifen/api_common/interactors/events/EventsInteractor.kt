/*
 * Declares the reactive API for match events. It covers listing event types, fetching forms, and
 * reading, saving and deleting events. Per-person calls are keyed by match, side (homeOrAway) and
 * matchRoleId, while club-level calls take only match and side. Every method returns an
 * Observable, so callers subscribe to receive results and errors.
 */
package com.renvifen.api_common.interactors.events

import com.renvifen.api.models.CheckSubstitution
import com.renvifen.api.models.Event
import com.renvifen.api.models.EventUpdate
import com.renvifen.api.models.Form
import com.renvifen.api.models.MatchEventConfiguration
import com.renvifen.api.models.Type

import io.reactivex.rxjava3.core.Observable

interface EventsInteractor {
    fun getAvailableEvents(
        matchId: Long,
        homeOrAway: String,
        matchRoleId: Long
    ): Observable<List<Type>>

    fun getEventsForPerson(
        matchId: Long,
        homeOrAway: String,
        matchRoleId: Long
    ): Observable<List<Event>>

    /**
     * Unlike getEventForm, this form request also takes matchRoleId, so it is scoped to one person
     * in the match.
     */
    fun getEventFormEdit(
        matchId: Long,
        homeOrAway: String,
        matchRoleId: Long,
        matchEventTypeId: Long
    ): Observable<Form>

    fun getEventForm(
        matchId: Long,
        homeOrAway: String,
        matchEventTypeId: Long
    ): Observable<Form>

    fun getPrefilledEvent(
        matchId: Long,
        homeOrAway: String,
        matchRoleId: Long,
        matchEventId: Long
    ): Observable<Event>

    /**
     * Delete and save both return a list of events rather than the single event they act on.
     */
    fun deleteEvent(
        matchId: Long,
        homeOrAway: String,
        matchRoleId: Long,
        matchEventId: Long
    ): Observable<List<Event>>

    fun saveEvent(
        matchId: Long,
        homeOrAway: String,
        matchRoleId: Long,
        event: EventUpdate
    ): Observable<List<Event>>

    fun availableTeamEventTypes(
        matchId: Long,
        homeOrAway: String
    ): Observable<List<Type>>

    fun getMatchEventConfiguration(
        matchId: Long,
        homeOrAway: String
    ): Observable<MatchEventConfiguration>

    fun getClubEvents(
        matchId: Long,
        homeOrAway: String
    ): Observable<List<Type>>

    fun getTeamEventTypeForm(matchId: Long, homeOrAway: String, matchEventTypeId: Long): Observable<Form>

    /**
     * Saving a club event emits a list of Type, whereas deleteClubEvent emits a list of Event.
     */
    fun saveClubEvent(matchId: Long, homeOrAway: String, event: EventUpdate): Observable<List<Type>>

    fun deleteClubEvent(matchId: Long, homeOrAway: String, matchEventId: Long): Observable<List<Event>>

    fun getPrefilledClubEvent(matchId: Long, homeOrAway: String, matchEventId: Long): Observable<Event>

    /**
     * matchRoleId is a String here, while every other method in this interface takes it as a Long.
     */
    fun checkSubstitution(
        matchId: Long,
        homeOrAway: String,
        matchRoleId: String,
        body: EventUpdate
    ): Observable<CheckSubstitution>
}
