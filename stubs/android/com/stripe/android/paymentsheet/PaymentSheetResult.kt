// Stand-in for Stripe's payment sheet results (billing; the SDK is compile-only here).
package com.stripe.android.paymentsheet

/**
 * Unlike Stripe's class, this result is not Parcelable.
 */
sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()
    object Canceled : PaymentSheetResult()
    class Failed(val error: Throwable) : PaymentSheetResult()
}
