/*
 * Declares a single reactive check whose Observable emits a Boolean for the given merchant,
 * customer, item and item user.
 */
package com.renvifen.api_common.interactors.eav_validation_interactor

import io.reactivex.rxjava3.core.Observable

interface EavValidationInteractor {
    fun validateOccurrence(
        merchantCode: String,
        customerKey: String,
        itemCode: String,
        itemUserId: String
    ): Observable<Boolean>
}
