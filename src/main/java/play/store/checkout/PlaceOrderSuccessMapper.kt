/*
 * Turns a placed-order Checkout into the next step. It first replaces the view model's labels with
 * texts from the checkout. It then either shows a non-cancelable OrderSuccessDialog, whose
 * listener is the view model, for a changed order, or hands the checkout to vm.handlePayment.
 */
package play.store.checkout

import android.os.Bundle
import com.renvifen.api_common.models.Checkout
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DialogData
import play.store.order_success.ui.OrderSuccessDialog

class PlaceOrderSuccessMapper(
    private val vm: CheckoutVM
): (Checkout)-> Data {
    override fun invoke(checkout: Checkout): Data {
        val success = checkout.labelSalesOrderPlaceTitle.orEmpty()
        // Only a method type named exactly MANUAL picks the manual hint; a null methodType or any
        // other name uses the success text.
        val manual = if (checkout.methodType?.name == "MANUAL") {
            checkout.labelSalesOrderPlaceManualHint.orEmpty()
        } else {
            checkout.labelSalesOrderPlaceSuccess.orEmpty()
        }
        val failTitle = checkout.labelSalesOrderPlaceFailedTitle.orEmpty()
        val failDescription = checkout.labelSalesOrderPlaceFailedDescription.orEmpty()
        val changedTitle = checkout.messageSalesChangedRemainingAmountTitle.orEmpty()
        val changedDescription = checkout.messageSalesChangedRemainingAmountMsg.orEmpty()
        // The other mappers edit vm.labels only when it is non-null, so this assignment is what
        // gives them labels to fill.
        vm.labels = Labels(
            success, manual, failTitle, failDescription, changedTitle, changedDescription
        )
        // An orderChanged of null or false counts as unchanged and goes to handlePayment.
        return if (checkout.orderChanged == true) {
            val bundle = Bundle()
            // The !! relies on labels having been given a non-null value just above.
            bundle.putString("EXTRA_TITLE", vm.labels!!.changedTitle)
            bundle.putString("EXTRA_DESCRIPTION", vm.labels!!.changedDescription)
            // action code the dialog reports back for a changed order
            bundle.putInt("EXTRA_ACTION", OrderSuccessDialog.ACTION_OK)

            DialogData(OrderSuccessDialog().apply {
                listener = vm
                isCancelable = false
            }, "OrderSuccessDialog", bundle)
        } else {
            vm.handlePayment(checkout)
        }
    }
}
