// Stand-in for Stripe's payment sheet (billing; the SDK is compile-only here): it shows no sheet and
// takes no payment. Presenting it answers Canceled, unless a test's own call has put a result in
// nextResult (used once); the client secrets it was asked to present are kept.
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

/**
 * The fragment is ignored, whereas Stripe's sheet registers with it for an activity result.
 */
class PaymentSheet(fragment: Fragment, private val callback: PaymentSheetResultCallback) {

    fun presentWithPaymentIntent(paymentIntentClientSecret: String) {
        presented.add(paymentIntentClientSecret)
        val result = nextResult ?: PaymentSheetResult.Canceled
        nextResult = null
        // The real sheet answers later, when its activity returns.
        Handler(Looper.getMainLooper()).post { callback.onPaymentSheetResult(result) }
    }

    companion object {
        var nextResult: PaymentSheetResult? = null
        val presented = mutableListOf<String>()
    }
}
