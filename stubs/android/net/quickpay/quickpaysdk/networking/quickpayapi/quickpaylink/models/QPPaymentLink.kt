// Stand-in for the QuickPay SDK's payment link model: only the member that the app sets.
package net.quickpay.quickpaysdk.networking.quickpayapi.quickpaylink.models

class QPPaymentLink {
    var url: String? = null
}
