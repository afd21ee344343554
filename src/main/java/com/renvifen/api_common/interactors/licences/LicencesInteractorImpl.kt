/*
 * Implements the licence contract by turning RestInterface.getLicences for the given personId into
 * an Observable, then casting it to the list type the interface promises.
 */
package com.renvifen.api_common.interactors.licences

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.models.Licence

import io.reactivex.rxjava3.core.Observable

class LicencesInteractorImpl(
    val restInterface: RestInterface
) : LicencesInteractor {

    override fun getLicencesItems(personId: Long): Observable<List<Licence>> =
        restInterface.getLicences(personId).toObservable() as Observable<List<Licence>>
}
