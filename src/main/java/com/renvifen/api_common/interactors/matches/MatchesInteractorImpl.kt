/*
 * Implements the matches contract by handing each call straight to RestInterface with no caching
 * or transformation, so every emitted result and error comes from the REST layer. The paged calls
 * use a page size fixed here rather than one taken from callers.
 */
package com.renvifen.api_common.interactors.matches

import com.renvifen.api.models.CountNumber
import com.renvifen.api.models.Match
import com.renvifen.api.models.ResultArray
import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.models.DayEventLong
import io.reactivex.rxjava3.core.Observable

class MatchesInteractorImpl(
    val restInterface: RestInterface
) : MatchesInteractor {
    /**
     * Page size is fixed at 30 for the pending, upcoming and previous lists; callers choose only
     * which page.
     */
    override fun getPendingMatches(page: Int): Observable<ResultArray<Match>> = restInterface.getPendingMatches(page = page, pageSize = 30)
    override fun getUpcomingMatches(page: Int): Observable<ResultArray<Match>> = restInterface.getUpcomingMatches(page = page, pageSize = 30)
    override fun getPreviousMatches(page: Int): Observable<ResultArray<Match>> = restInterface.getPreviousMatches(page = page, pageSize = 30)
    override fun getPendingMatchesNumber(): Observable<CountNumber> = restInterface.pendingMatchesNumber
    override fun getMatchesByDate(start: String, end: String): Observable<List<DayEventLong>> = restInterface.getMatchesByDate(start, end)
}
