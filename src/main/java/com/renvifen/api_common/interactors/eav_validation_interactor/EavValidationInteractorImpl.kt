/*
 * Implements the check by forwarding all four arguments unchanged and in order to
 * RestInterface.validateOccurrence, then converting that result with toObservable to match the
 * interface type.
 */
package com.renvifen.api_common.interactors.eav_validation_interactor

import com.renvifen.api_common.RestInterface

import io.reactivex.rxjava3.core.Observable

class EavValidationInteractorImpl(val restInterface: RestInterface) : EavValidationInteractor {
    override fun validateOccurrence(
        merchantCode: String,
        customerKey: String,
        itemCode: String,
        itemUserId: String
    ): Observable<Boolean> =
        restInterface.validateOccurrence(merchantCode, customerKey, itemCode, itemUserId).toObservable()
}
