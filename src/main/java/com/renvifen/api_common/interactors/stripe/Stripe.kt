/*
 * Carries what a payment step needs: the publishable key, the order code, the client secret and
 * optional success and failure titles and messages.
 */
package com.renvifen.api_common.interactors.stripe

data class Stripe(val publishableApiKey: String,
                  val orderCode: String,
                  val clientSecret: String,
                  val titlePaymentSuccess: String?,
                  val titlePaymentFailed: String?,
                  val messagePaymentSuccess: String?,
                  val messagePaymentFailed: String?)
