/*
 * Contract for changing a match status and receiving the resulting MatchRole through an
 * Observable.
 */
package com.renvifen.api_common.interactors.status

import com.renvifen.api.models.MatchRole
import com.renvifen.api_common.models.StatusToApi

import io.reactivex.rxjava3.core.Observable

interface StatusInteractor {

    fun changeStatus(matchId: Long, matchOfficialId: Long?, statusToApi: StatusToApi): Observable<MatchRole>

}
