/*
 * Declares the contract for fetching a person's licences as an Observable list.
 */
package com.renvifen.api_common.interactors.licences

import com.renvifen.api_common.models.Licence

import io.reactivex.rxjava3.core.Observable

interface LicencesInteractor {
    fun getLicencesItems(personId: Long): Observable<List<Licence>>
}
