/*
 * Declares the matches data source: three paged match lists, a pending-match count, and the
 * matches between a start and an end date string grouped into day entries, each delivered as an
 * RxJava Observable.
 */
package com.renvifen.api_common.interactors.matches

import com.renvifen.api.models.CountNumber
import com.renvifen.api.models.Match
import com.renvifen.api.models.ResultArray
import com.renvifen.api_common.models.DayEventLong
import io.reactivex.rxjava3.core.Observable

interface MatchesInteractor {
    fun getPendingMatches(page: Int): Observable<ResultArray<Match>>
    fun getUpcomingMatches(page: Int): Observable<ResultArray<Match>>
    fun getPreviousMatches(page: Int): Observable<ResultArray<Match>>
    fun getPendingMatchesNumber(): Observable<CountNumber>
    fun getMatchesByDate(start: String, end: String): Observable<List<DayEventLong>>
}
