package com.renvifen.api.models

//
// Holds information about new PayPal order
//

data class PayPalOrder (
        val orderId: String,
        val responseStatus: String,
        val labelPayPalOrderResponseTitle: String?,
        val labelPayPalOrderResponseDescription: String?,
        val titlePaymentFailed: String?,
        val messagePaymentFailed: String?
)
