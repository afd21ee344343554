// Stand-in for the QuickPay SDK (net.quickpay.quickpaysdk), which no registry serves: only the members
// that the app calls. It is billing: it takes no payment, so an order paid through it stays unpaid.
package net.quickpay.quickpaysdk

import android.content.Context

object QuickPay {
    var apiKey: String? = null
        private set

    @JvmStatic
    fun init(apiKey: String?, context: Context) {
        this.apiKey = apiKey
    }
}
