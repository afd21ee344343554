// Stand-in for the QuickPay SDK's payment window: it shows no page and pays nothing (the payment stays
// unpaid); it keeps the links it was asked to open.
package net.quickpay.quickpaysdk

import android.app.Activity
import net.quickpay.quickpaysdk.networking.quickpayapi.quickpaylink.models.QPPaymentLink

class QuickPayActivity {
    companion object {
        val openedLinks = mutableListOf<QPPaymentLink>()

        @JvmStatic
        fun openQuickPayPaymentWindow(activity: Activity, link: QPPaymentLink?) {
            link?.let { openedLinks.add(it) }
        }
    }
}
