// Stand-in for Stripe's payment sheet callback (billing; the SDK is compile-only here).
package com.stripe.android.paymentsheet

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}
