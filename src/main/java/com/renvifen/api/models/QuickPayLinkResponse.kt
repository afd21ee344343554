/*
 * Holds a payment link, its redirect mode and optional success and failure texts.
 */
package com.renvifen.api.models

data class QuickPayLinkResponse(
        val value: String,
        val redirectMode: String,
        val messagePaymentSuccess: String?,
        val messagePaymentFailed: String?,
        val titlePaymentSuccess: String?,
        val titlePaymentFailed: String?
)
