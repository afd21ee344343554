/*
 * Implements the status contract by passing every argument unchanged to RestInterface, a null
 * matchOfficialId included, and returns its Observable with no conversion or scheduling.
 */
package com.renvifen.api_common.interactors.status

import com.renvifen.api.models.MatchRole
import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.models.StatusToApi

import io.reactivex.rxjava3.core.Observable

class StatusInteractorImpl(
    val restInterface: RestInterface
) : StatusInteractor {

    override fun changeStatus(
        matchId: Long,
        matchOfficialId: Long?,
        statusToApi: StatusToApi
    ): Observable<MatchRole> = restInterface.changeStatus(matchId, matchOfficialId, statusToApi)

}
