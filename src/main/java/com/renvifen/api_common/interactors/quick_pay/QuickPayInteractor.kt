/*
 * Declares the quick-pay order call, which emits the payment link response for a merchant,
 * customer and checkout.
 */
package com.renvifen.api_common.interactors.quick_pay

import com.renvifen.api.models.QuickPayLinkResponse
import com.renvifen.api_common.models.Checkout
import io.reactivex.rxjava3.core.Observable

interface QuickPayInteractor {
    fun doQuickPayOrder(merchantCode: String, customerKey: String, checkout: Checkout): Observable<QuickPayLinkResponse>
}
