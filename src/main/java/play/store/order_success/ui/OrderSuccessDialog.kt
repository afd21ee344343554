/*
 * Shows a result dialog whose title, description and action code come from its arguments. The
 * action code picks the main button's label and whether the cancel button shows. Clicking the main
 * button either dismisses and reports to the listener, or, for codes without their own branch,
 * publishes the action on the shared RxBus and leaves the dialog open. The cancel button always
 * dismisses. For ACTION_OK_WEB_BROWSER outside order details, it first publishes
 * ACTION_OPEN_COURSES on the bus.
 */
package play.store.order_success.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.renvifen.papercut.rx_bus.RxBus
import org.koin.android.ext.android.inject
import play.store.store.R

class OrderSuccessDialog : DialogFragment() {

    companion object {
        const val TAG = "OrderSuccessDialog"
        /**
         * These action codes arrive in EXTRA_ACTION and are matched by value in both when blocks,
         * so each must be distinct.
         */
        const val ACTION_OK = 1233334
        const val ACTION_OK_WEB_BROWSER = 12333334
        const val ACTION_BACK = 1233554
        const val ACTION_DISMISS = 2390329
        const val ACTION_OPEN_COURSES = 123131
        const val ACTION_OPEN_DASHBOARD = 1231984

        const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        const val EXTRA_LINK = "EXTRA_LINK"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_IS_ORDER_DETAILS = "EXTRA_IS_ORDER_DETAILS"

        const val EXTRA_ACTION = "EXTRA_ACTION"
    }

    val rxBus by inject<RxBus>()

    /**
     * The host sets this. When it is null, the branches that report through it only dismiss.
     */
    var listener: OrderSuccessDialogListener? = null
    var action: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_oder_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString(EXTRA_TITLE, "") ?: ""
        requireView().findViewById<TextView>(R.id.tvTitle).text = title
        val description = arguments?.getString(EXTRA_DESCRIPTION, "") ?: ""
        requireView().findViewById<TextView>(R.id.tvDescription).text = description
        // The default is -1 when the argument is absent. It matches no constant, so the dialog
        // shows the pay-anyway label with cancel visible.
        action = arguments?.getInt(EXTRA_ACTION, -1) ?: -1
        // This is null when there are no arguments. The cancel check below compares it with false,
        // so null skips the publish just as true does.
        val isOrderDetails = arguments?.getBoolean(EXTRA_IS_ORDER_DETAILS, false)

        // ACTION_OK has no branch here, so it also gets the pay-anyway label and a visible cancel
        // button.
        when (action) {
            ACTION_OPEN_COURSES -> {
                requireView().findViewById<TextView>(R.id.tvGoToDashboard).text =
                    getString(R.string.ok)
                requireView().findViewById<TextView>(R.id.tvCancel).visibility = View.GONE
            }
            ACTION_OPEN_DASHBOARD -> {
                requireView().findViewById<TextView>(R.id.tvGoToDashboard).text =
                    getString(R.string.go_to_my_order)
                requireView().findViewById<TextView>(R.id.tvCancel).visibility = View.GONE
            }
            ACTION_OK_WEB_BROWSER-> {
                requireView().findViewById<TextView>(R.id.tvGoToDashboard).text =
                    getString(R.string.continue_label)
                requireView().findViewById<TextView>(R.id.tvCancel).visibility = View.VISIBLE
            }
            ACTION_BACK, ACTION_DISMISS -> {
                requireView().findViewById<TextView>(R.id.tvGoToDashboard).text = getString(R.string.ok)
                requireView().findViewById<TextView>(R.id.tvCancel).visibility = View.GONE
            }
            else -> {
                requireView().findViewById<TextView>(R.id.tvGoToDashboard).text = getString(R.string.pay_anyway)
                requireView().findViewById<TextView>(R.id.tvCancel).visibility = View.VISIBLE
            }
        }

        requireView().findViewById<TextView>(R.id.tvGoToDashboard).setOnClickListener {
            when (action) {
                ACTION_OK -> {
                    dismiss()
                    listener?.onOkClick(action!!, null)
                }
                ACTION_OPEN_COURSES -> {
                    dismiss()
                    // Reports ACTION_BACK with an empty link, not the courses code itself.
                    listener?.onOkClick(ACTION_BACK, "")
                }
                ACTION_BACK -> {
                    dismiss()
                    listener?.onOkClick(action!!, "")
                }
                ACTION_DISMISS -> {
                    dismiss()
                }
                ACTION_OK_WEB_BROWSER -> {
                    dismiss()
                    // The link must be present in the arguments for this action.
                    listener?.onOkClick(action!!, arguments?.getString(EXTRA_LINK)!!)
                }
                else -> {
                    // ACTION_OPEN_DASHBOARD, -1 and any unlisted code end up here. The pair goes
                    // to bus subscribers and the dialog is not dismissed.
                    rxBus.publishSubject.onNext(Pair(action!!, Unit))
                }
            }
        }

        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            if (action != null && action == ACTION_OK_WEB_BROWSER && isOrderDetails == false) {
                rxBus.publishSubject.onNext(Pair(ACTION_OPEN_COURSES, Unit))
            }
            dismiss()
        }
    }
}
