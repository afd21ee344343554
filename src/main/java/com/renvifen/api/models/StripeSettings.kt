/*
 * Holds payment gateway settings: method type, fixed and percentage transaction fees with an
 * on-off flag, currency and publishable key.
 */
package com.renvifen.api.models

data class StripeSettings(
    val id: Long,
    val code: String,
    val paymentGatewayModel: MethodType,
    val transactionFeeEnabled: Boolean,
    val transactionFeeFixed: Double,
    val transactionFeePercentage: Double,
    val currencyAbbreviation: String,
    val publishableApiKey: String,
    val active: Boolean
)
