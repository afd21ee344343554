/*
 * Defines the payment flow in two steps: fetching gateway data for a checkout, then confirming a
 * finished payment intent against an internal order.
 */
package com.renvifen.api_common.interactors.stripe

import com.renvifen.api_common.models.Checkout

import io.reactivex.rxjava3.core.Observable

interface StripeInteractor {
    fun prepareStripePaymentGateway(
        merchantCode: String,
        customerKey: String,
        checkout: Checkout
    ): Observable<Stripe>

    fun validatePayment(
        merchantCode: String,
        customerKey: String,
        paymentIntentId: String,
        internalOrderCode: String
    ): Observable<String>
}
