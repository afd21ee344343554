/*
 * Handles a QuickPay link response. It can update the view model's labels with the response's
 * payment texts, then wraps the response value as the url of a new QPPaymentLink inside
 * QuickPaySuccess.
 */
package play.store.checkout

import com.renvifen.api.models.QuickPayLinkResponse
import com.renvifen.papercut.view_model.Data
import net.quickpay.quickpaysdk.networking.quickpayapi.quickpaylink.models.QPPaymentLink

class QuickPaySuccessMapper(
    private val vm: CheckoutVM
): (QuickPayLinkResponse) -> Data {
    override fun invoke(quickPayLinkResponse: QuickPayLinkResponse): Data {
        // Labels change only when the view model has an order and already holds labels; otherwise
        // they keep their earlier values.
        if (vm.order != null) {
            vm.labels?.let {
                it.successTitle = quickPayLinkResponse.titlePaymentSuccess.orEmpty()
                it.successDescription = quickPayLinkResponse.messagePaymentSuccess.orEmpty()
                it.failTitle = quickPayLinkResponse.titlePaymentFailed.orEmpty()
                it.failDescription = quickPayLinkResponse.messagePaymentFailed.orEmpty()
            }
        }
        val link = QPPaymentLink()
        link.url = quickPayLinkResponse.value
        return QuickPaySuccess(link)
    }
}
