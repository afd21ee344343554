/*
 * Declares the reactive contract for reading competitions and their matches. It covers paged
 * competition lists split into national, international and regional scope, the elements of one
 * competition, pages of upcoming and previous matches, and the tab list. Every call returns an
 * RxJava Observable that the caller subscribes to for its result.
 */
package com.renvifen.api_common.interactors.competition

import com.renvifen.api.models.Competition
import com.renvifen.api.models.ResultArray
import com.renvifen.api.models.Tab

import io.reactivex.rxjava3.core.Observable

interface CompetitionInteractor {

    fun getNationalCompetition(page: Int, nameFilter: String, showAll: Boolean): Observable<ResultArray<Competition>>

    fun getInternationalCompetition(page: Int, nameFilter: String, showAll: Boolean): Observable<ResultArray<Competition>>

    fun getRegionalCompetition(page: Int, nameFilter: String, showAll: Boolean): Observable<ResultArray<Competition>>

    fun getCompetitionElements(competitionId: Long): Observable<List<Competition>>

    /**
     * Match pages are keyed by competition id and page index; the page size is not part of this
     * contract.
     */
    fun getUpcomingMatches(competitionId: Long, page: Int): Observable<ResultArray<com.renvifen.api.models.Match>>

    fun getPreviousMatches(competitionId: Long, page: Int): Observable<ResultArray<com.renvifen.api.models.Match>>

    fun getCompetitionsTabs(): Observable<List<Tab>>

}
