/*
 * Runs the payment flow over RestInterface. Preparing makes three requests in sequence, each
 * starting only after the previous one emits, and merges their replies into one Stripe value.
 * Validating turns one request's outcome into SUCCEEDED or ERROR.
 */
package com.renvifen.api_common.interactors.stripe

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.models.Checkout

import io.reactivex.rxjava3.core.Observable

class StripeInteractorImpl (val restInterface : RestInterface)  : StripeInteractor {
    override fun prepareStripePaymentGateway(merchantCode: String, customerKey: String, checkout: Checkout): Observable<Stripe> {
        // Titles and messages come from this first reply, and an error in any of the three calls
        // ends the stream with that error.
        return  restInterface.requestStripePayment(merchantCode, customerKey, checkout).toObservable().flatMap { checkoutReqResponse ->
            restInterface.getStripePaymentGateway(merchantCode, customerKey).toObservable().flatMap { responseKey ->
                val orderCode = checkout.order?.code ?: ""
                restInterface.prepareStripeOrder(merchantCode, customerKey, orderCode).toObservable().flatMap { responseStripe ->
                    Observable.just(Stripe(
                            publishableApiKey = responseKey.publishableApiKey,
                            orderCode = checkout.order?.code!!,
                            clientSecret = responseStripe.client_secret,
                            titlePaymentSuccess = checkoutReqResponse.titlePaymentSuccess,
                            titlePaymentFailed = checkoutReqResponse.titlePaymentFailed,
                            messagePaymentSuccess = checkoutReqResponse.messagePaymentSuccess,
                            messagePaymentFailed = checkoutReqResponse.messagePaymentFailed,
                    ))
                }
            }

        }
    }

    override fun validatePayment(merchantCode: String, customerKey: String, paymentIntentId: String, internalOrderCode: String): Observable<String> {
        // The REST call takes internalOrderCode before paymentIntentId. Only a successful response
        // whose body equals SUCCEEDED yields SUCCEEDED, so a successful body of PENDING or an
        // error status yields ERROR.
        return restInterface.validatePayment(merchantCode, customerKey, internalOrderCode, paymentIntentId).toObservable().flatMap { validationResult ->
            Observable.just(if (validationResult.isSuccessful && validationResult.body() == SUCCEEDED) SUCCEEDED else ERROR)
        }
    }
}
