/*
 * Implements the competition contract by passing every call straight to RestInterface, adding only
 * a fixed page size of 30 to the paged requests. The class holds no state besides the injected
 * restInterface. Each Observable from the REST layer is returned as it is, with no mapping or
 * error handling.
 */
package com.renvifen.api_common.interactors.competition

import com.renvifen.api.models.Competition
import com.renvifen.api.models.ResultArray
import com.renvifen.api.models.Tab
import com.renvifen.api_common.RestInterface

import io.reactivex.rxjava3.core.Observable

internal class CompetitionInteractorImpl constructor(val restInterface: RestInterface) : CompetitionInteractor {

    override fun getNationalCompetition(page: Int, nameFilter: String, showAll: Boolean): Observable<ResultArray<Competition>> {
        // The literal 30 is the page size sent with every competition page and match page request
        // here; changing it in one method but not the others makes page sizes differ between
        // lists.
        return restInterface.getNationalCompetition(page, 30, nameFilter, showAll)
    }

    override fun getInternationalCompetition(page: Int, nameFilter: String, showAll: Boolean): Observable<ResultArray<Competition>> {
        return restInterface.getInternationalCompetition(page, 30, nameFilter, showAll)
    }

    override fun getRegionalCompetition(page: Int, nameFilter: String, showAll: Boolean): Observable<ResultArray<Competition>> {
        return restInterface.getRegionalCompetition(page, 30, nameFilter, showAll)
    }

    override fun getCompetitionElements(competitionId: Long): Observable<List<Competition>> {
        return restInterface.getCompetitionElements(competitionId)
    }

    override fun getUpcomingMatches(competitionId: Long, page: Int): Observable<ResultArray<com.renvifen.api.models.Match>> {
        return restInterface.getUpcomingMatches(competitionId, page, 30)
    }

    override fun getPreviousMatches(competitionId: Long, page: Int): Observable<ResultArray<com.renvifen.api.models.Match>> {
        return restInterface.getPreviousMatches(competitionId, page, 30)
    }

    override fun getCompetitionsTabs(): Observable<List<Tab>> {
        return restInterface.getCompetitionsTabs()
    }

}
