/*
 * Hosts the checkout screen. onCreate passes the fragment arguments to CheckoutVM. An Epoxy
 * controller renders the view model's list, and LiveData events from the view model open either
 * the QuickPay window or a Stripe PaymentSheet. The PaymentSheet is built in onAttach, before
 * onCreate runs, and its result goes back to the view model through onPaymentSheetResult.
 */
package play.store.checkout.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.papercut.fragment.PapercutFragment
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import net.quickpay.quickpaysdk.QuickPayActivity
import play.store.checkout.CheckoutVM
import play.store.checkout.adapter.CheckoutController
import play.store.store.R

/**
 * These are argument keys read in onCreate. A missing string becomes an empty string and a missing
 * flag becomes false; the extra data is read under the literal key "EXTRA_DATA" instead.
 */
const val EXTRA_CUSTOMER_KEY = "EXTRA_CUSTOMER_KEY"
const val EXTRA_IS_FROM_COURSES = "EXTRA_IS_FROM_COURSES"
const val EXTRA_MERCHANT_CODE = "EXTRA_MERCHANT_CODE"
const val EXTRA_ORDER = "EXTRA_ORDER"

class CheckoutFragment : PapercutFragment<CheckoutVM>(CheckoutVM::class) {

    override val layoutRes: Int = R.layout.fragment_checkout
    private var controller: CheckoutController? = null
    private var paymentSheet: PaymentSheet? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The sheet is created in onAttach because PaymentSheet registers an activity-result
        // callback, and that must happen before the fragment reaches the started state.
        paymentSheet = PaymentSheet(this) { paymentSheetResult: PaymentSheetResult ->
            onPaymentSheetResult(paymentSheetResult)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller is built once per fragment instance, so onViewCreated can attach the same
        // controller to each new view hierarchy.
        controller = CheckoutController(viewModel)
        viewModel.initData(
            requireArguments().getBoolean(EXTRA_IS_FROM_COURSES, false),
            requireArguments().getString(EXTRA_CUSTOMER_KEY, ""),
            requireArguments().getString(EXTRA_MERCHANT_CODE, ""),
            requireArguments().getString("EXTRA_DATA", ""),
            requireArguments().getParcelable(EXTRA_ORDER),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rv = requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView)
        rv.setController(controller!!)

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            viewModel._backPress.call()
        }

        viewModel.adapterMutableList.observe(viewLifecycleOwner, { adapterList ->
            controller?.setData(adapterList.list)
        })

        viewModel.startQuickPay.observe(viewLifecycleOwner, { link ->
            QuickPayActivity.openQuickPayPaymentWindow(requireActivity(), link)
        })

        viewModel.viewState.observe(viewLifecycleOwner, { state ->
            requireView().findViewById<TextView>(R.id.tvTitle).text = state.title
        })
        // PaymentConfiguration is set with the publishable key from the same event before
        // presenting, so the sheet uses the key that belongs to this client secret.
        viewModel.startStripe.observe(viewLifecycleOwner, { stripe ->
            PaymentConfiguration.init(requireActivity(), stripe!!.publishableApiKey)
            paymentSheet?.presentWithPaymentIntent(stripe.clientSecret)
        })
    }

    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        viewModel.onPaymentSheetResult(paymentSheetResult)
    }
}
