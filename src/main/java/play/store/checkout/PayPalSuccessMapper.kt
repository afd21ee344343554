/*
 * Handles a successful PayPal order by copying its success and failure texts into the view model's
 * labels. It then returns ToWebView with a bundle holding a WebViewBundle built from the first and
 * third values of the constructor's Four.
 */
package play.store.checkout

import android.os.Bundle
import com.renvifen.api.models.PayPalOrder
import com.renvifen.api_common.models.Four
import com.renvifen.papercut.view_model.Data
import play.store.web_view.WebViewBundle

class PayPalSuccessMapper(
    private val vm: CheckoutVM,
    private val tripple: Four<String, String, String, String>
): (PayPalOrder)-> Data {
    override fun invoke(payPalOrder: PayPalOrder): Data {
        // Labels are updated only when the view model already holds them, so a null labels drops
        // these texts; null fields become empty strings.
        vm.labels?.let {
            it.successTitle = payPalOrder.labelPayPalOrderResponseTitle.orEmpty()
            it.successDescription = payPalOrder.labelPayPalOrderResponseDescription.orEmpty()
            it.failTitle = payPalOrder.titlePaymentFailed.orEmpty()
            it.failDescription = payPalOrder.messagePaymentFailed.orEmpty()
        }

        val bundle = Bundle()
        bundle.putParcelable(
            "EXTRA_DATA",
            WebViewBundle(
                tripple.first,
                tripple.third
            )
        )
        return ToWebView(bundle)
    }
}
