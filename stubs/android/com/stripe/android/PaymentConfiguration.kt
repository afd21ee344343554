// Stand-in for Stripe's PaymentConfiguration (billing; the SDK is compile-only here): keeps the
// publishable key that the app sets before it presents the payment sheet.
package com.stripe.android

import android.content.Context

class PaymentConfiguration(val publishableKey: String) {
    companion object {
        var current: PaymentConfiguration? = null

        @JvmStatic
        fun init(context: Context, publishableKey: String) {
            // The key is kept only in memory, whereas Stripe also stores it in SharedPreferences.
            current = PaymentConfiguration(publishableKey)
        }
    }
}
