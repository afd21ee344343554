/*
 * Turns the status text from Stripe payment validation into a non-cancelable OrderSuccessDialog
 * whose listener is the view model. Both branches read vm.labels with !!, so labels must be set
 * before validation finishes.
 */
package play.store.checkout

import android.os.Bundle
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DialogData
import play.store.order_success.ui.OrderSuccessDialog

class PaymentResultMapper(private val vm: CheckoutVM) : (String) -> Data{
    override fun invoke(paymentMethod: String): Data {
        // Only the exact text SUCCEEDED gives the success labels and vm.successAction; any other
        // status, including INSTANCE_PARTIALLY_PAID or an empty string, takes the failure branch.
        return when (paymentMethod) {
            SUCCEEDED -> {
                val bundle = Bundle().apply{
                    putString("EXTRA_TITLE", vm.labels!!.successTitle)
                    putString("EXTRA_DESCRIPTION", vm.labels!!.successDescription)
                }
                val dialog = OrderSuccessDialog()
                // Added after apply but before DialogData is built, so it still travels in the
                // same bundle.
                bundle.putInt("EXTRA_ACTION", vm.successAction)
                dialog.isCancelable = false
                dialog.listener = vm
                DialogData(dialog, "OrderSuccessDialog", bundle)
            }
            else -> {
                val bundle = Bundle().apply{
                    putString("EXTRA_TITLE", vm.labels!!.failTitle)
                    putString("EXTRA_DESCRIPTION", vm.labels!!.failDescription)
                    // Failure uses vm.getErrorAction(), success uses vm.successAction, so the listener
                    // can tell the outcomes apart.
                    putInt("EXTRA_ACTION", vm.getErrorAction())
                }
                val dialog = OrderSuccessDialog()
                dialog.listener = vm
                dialog.isCancelable = false
                DialogData(dialog, "OrderSuccessDialog", bundle)
            }
        }
    }

}
