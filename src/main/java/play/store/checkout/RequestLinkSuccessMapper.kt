/*
 * Handles a payment RequestLink by filling the view model's labels, if present, with the link's
 * payment texts. It returns a non-cancelable OrderSuccessDialog whose bundle carries a title, a
 * description, the link value and the web-browser action. Whether the view model has an order
 * decides both the title and the order-details flag.
 */
package play.store.checkout

import android.os.Bundle
import com.renvifen.api.models.RequestLink
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DialogData
import play.store.order_success.ui.OrderSuccessDialog

class RequestLinkSuccessMapper(
    private val vm: CheckoutVM
): (RequestLink) -> Data {
    override fun invoke(link: RequestLink): Data {
        vm.labels?.let {
            it.successTitle = link.titlePaymentSuccess.orEmpty()
            it.successDescription = link.messagePaymentSuccess.orEmpty()
            it.failTitle = link.titlePaymentFailed.orEmpty()
            it.failDescription = link.messagePaymentFailed.orEmpty()
        }
        val bundle = Bundle()
        // With an order the completing title is used, otherwise the initial one; null titles
        // become empty strings.
        val title = if (vm.order != null) {
            link.completingBrowserPaymentTitle.orEmpty()
        } else {
            link.initialBrowserPaymentTitle.orEmpty()
        }
        bundle.putString("EXTRA_TITLE", title)
        bundle.putString("EXTRA_DESCRIPTION", link.browserPaymentDescription.orEmpty())
        bundle.putString("EXTRA_LINK", link.value)
        // action code the dialog reports back for opening the payment link
        bundle.putInt("EXTRA_ACTION", OrderSuccessDialog.ACTION_OK_WEB_BROWSER)
        // This uses the same condition as the title choice, so the flag and the title always
        // match.
        bundle.putBoolean("EXTRA_IS_ORDER_DETAILS", vm.order != null)
        return DialogData(OrderSuccessDialog().apply {
            isCancelable = false
            listener = vm
        }, "OrderSuccessDialog", bundle)
    }

}
