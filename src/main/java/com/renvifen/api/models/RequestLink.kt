/*
 * Immutable bundle of a link value, its redirect mode and optional texts for payment success,
 * failure and in-browser payment screens; only value and redirectMode cannot be null.
 */
package com.renvifen.api.models

data class RequestLink(val value: String,
                       val redirectMode: String,
                       val messagePaymentSuccess: String?,
                       val messagePaymentFailed: String?,
                       val titlePaymentSuccess: String?,
                       val titlePaymentFailed: String?,
                       val completingBrowserPaymentTitle: String?,
                       val initialBrowserPaymentTitle: String?,
                       val browserPaymentDescription: String?)
