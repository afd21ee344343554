/*
 * Drives a checkout screen for either a fresh cart (order is null) or an existing order. It loads
 * the data, lets the user pick a payment method and places the order. It then runs the chosen
 * payment through PayPal, Stripe, QuickPay, a manual path or a requested web link, and shows
 * outcome dialogs. UI callbacks push into private PublishSubjects, and addObservable turns each
 * subject into a stream of Data. onSubscribe routes each Data to LiveData or feeds it into another
 * subject, so one payment flow hops across several streams. The streams share merchantCode,
 * customerKey, order, checkout and labels, so initData must run before any other call.
 */
package play.store.checkout

import com.renvifen.api_common.models.Cart
import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fennotix.eav_android.file_picker.ActivityResultData
import com.renvifen.api_common.interactors.order.OrderInteractor
import com.renvifen.api_common.interactors.pay_pal.PayPal
import com.renvifen.api_common.interactors.pay_pal.PayPalInteractor
import com.renvifen.api_common.interactors.quick_pay.QuickPayInteractor
import com.renvifen.api_common.interactors.request_link.RequestLinkInteractor
import com.renvifen.api_common.interactors.store.StoreInteractor
import com.renvifen.api_common.interactors.stripe.StripeInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.api_common.models.Checkout
import com.renvifen.api_common.models.CheckoutGetItem
import com.renvifen.api_common.models.Four
import com.renvifen.api_common.models.Member
import com.renvifen.app_common.di.CartItems
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DialogData
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SnackData
import com.renvifen.papercut.view_model.IntentData
import com.galronix.eav_common.cart_survey.ui.ItemSurveyBottomSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import net.quickpay.quickpaysdk.networking.quickpayapi.quickpaylink.models.QPPaymentLink
import play.store.order_success.ui.OrderSuccessDialog
import play.store.order_success.ui.OrderSuccessDialogListener
import play.store.checkout.adapter.CheckoutControllerListener
import play.store.store.R

/**
 * Status text that PaymentResultMapper treats as a paid result; several constants here hold the
 * same text as the literals compared in handlePayment and getErrorAction.
 */
const val SUCCEEDED = "SUCCEEDED"
const val INSTANCE_PARTIALLY_PAID = "INSTANCE_PARTIALLY_PAID"
const val STRIPE = "STRIPE"
const val JCC = "JCC"
const val QUICK_PAY = "QUICKPAY"
const val PAYPAL = "PAYPAL"
const val PAY_PAL = "pay-pal"
const val MANUAL_PAY = "MANUAL"
const val METHOD_PAYPAL = "paypal"

const val REFRESH_CHECKOUT = 249821324
/**
 * Published through rxBus.publishInt when a PriceChange result arrives, just before the checkout
 * reloads.
 */
const val PRICE_CHANGE = 98723

/**
 * Sums the sizes of every non-null cartItems list across merchants; for example lists of 2 and 3
 * items plus one null list give 5, and a null merchantCartItems gives 0.
 */
internal fun calculateCartItemsNumbers(cart: Cart): Int{
    var count = 0
    cart.merchantCartItems?.forEach {
        if (it.cartItems != null){
            count += it.cartItems!!.size
        }
    }
    return count
}
const val STATUS_PAID = "PAID"
const val STATUS_CANCELLED = "CANCELLED"

/**
 * Implements CheckoutControllerListener for adapter row clicks and OrderSuccessDialogListener for
 * dialog buttons; every dialog built here sets this view model as its listener, so OK taps come
 * back through onOkClick.
 */
class CheckoutVM(
    val orderInteractor: OrderInteractor,
    val storeInteractor: StoreInteractor,
    val userInteractor: UserInteractor,
    val payPalInteractor: PayPalInteractor,
    val stripeInteractor: StripeInteractor,
    val quickPayInteractor: QuickPayInteractor,
    val requestLinkInteractor: RequestLinkInteractor,
    val cartItems: CartItems,
    val rxBus: RxBus
) : PapercutViewModel(),
    CheckoutControllerListener,
    OrderSuccessDialogListener{

    /**
     * Each Unit emitted here triggers one load through getObservable; initData is the only
     * emitter, and onRefresh reaches it through initData.
     */
    private val initPublisher = PublishSubject.create<Unit>()
    /**
     * Current adapter rows; the payment click and survey paths index into its list with !!, so
     * rows must be loaded before those clicks arrive.
     */
    val adapterMutableList = MutableLiveData<AdapterData>()
    val viewState = MutableLiveData<ViewState>()

    /**
     * Carries the possibly null order so the toolbar title can be computed in addObservable.
     */
    private val initViewState = PublishSubject.create<CheckoutWrapper>()
    /**
     * Emits adapter positions of clicked payment rows, from real clicks and from
     * ForcePaymentMethodClick.
     */
    private val onPaymentMethodClick = PublishSubject.create<Int>()
    private val onChangeOkClick = PublishSubject.create<Checkout>()
    private val openSurvey = PublishSubject.create<Int>()
    /**
     * Carries the order, or the checkout when there is no order, to be saved through
     * getSaveObservable.
     */
    private val placeOrder = PublishSubject.create<Checkout>()
    private val onOrderChange = PublishSubject.create<Unit>()
    /**
     * Holds merchantCode, customerKey and checkout, in that order, as sent from onSubscribe for
     * OpenQuickPay.
     */
    private val quickPayPublisher = PublishSubject.create<Triple<String, String, Checkout>>()
    /**
     * Holds the literal STRIPE, the code and the client secret taken from a StripeVerify result.
     */
    private val verifyPayment = PublishSubject.create<Triple<String, String, String>>()
    /**
     * Holds merchantCode, customerKey, orderId and code from an OpenPayPal result; the PayPal
     * stream reads only the fourth slot.
     */
    private val payPalPublisher = PublishSubject.create<Four<String, String, String, String>>()
    private val stripePublisher = PublishSubject.create<Triple<String, String, Checkout>>()
    /**
     * Holds the sheet result, the order id and the client secret, as assembled by
     * onPaymentSheetResult.
     */
    private val onStripeResult = PublishSubject.create<Triple<PaymentSheetResult, String, String>>()
    /**
     * Receives the checkout from OpenWebView results for which a payment link is requested.
     */
    private var requestLinkPublisher = PublishSubject.create<Checkout>()
    /**
     * Receives the link from OK taps with ACTION_OK_WEB_BROWSER; the link may be null.
     */
    private var onWebViewPublisher = PublishSubject.create<String?>()
    private val _startQuickPay = SingleLiveEvent<QPPaymentLink?>()
    val startQuickPay: LiveData<QPPaymentLink?>
        get() = _startQuickPay
    private val _startStripe = SingleLiveEvent<ShowStripe?>()
    val startStripe: LiveData<ShowStripe?>
        get() = _startStripe

    /**
     * Non-null means an existing order is being paid, and null means a fresh cart checkout.
     * getObservable, the payment click totals and getSaveObservable all branch on it.
     * getOrderObservable replaces it with the fetched order.
     */
    var order: Checkout? = null
    /**
     * Its paymentMethod is set on each payment row click; placeOrder sends it when order is null,
     * and it is the second fallback for the payment link URL.
     */
    var checkout: Checkout? = null
    /**
     * stripeClientSecret and orderId are read only by onPaymentSheetResult in this class, and both
     * must be non-null or the sheet result is ignored.
     */
    var stripeClientSecret: String? = null
    var orderId: String? = null
    /**
     * Built in getCheckoutObservable from the user details and sent with the checkout data
     * request.
     */
    var customer: CheckoutGetItem? = null
    var member: Member? = null
    /**
     * Picks the actions stored in success and failure dialogs; see successAction and
     * getErrorAction.
     */
    private var isFromCourses = false
    /**
     * Dialog texts; most dialog builders read it with !!, so it must be set before any payment
     * outcome arrives, and the PayPal capture path overwrites its fields.
     */
    var labels : Labels? = null

    private var merchantCode = ""

    val _message = MutableLiveData<String?>()
    val message: LiveData<String?>
        get() = _message


    /**
     * Must contain an underscore when the user has no salesCode, because getCheckoutObservable
     * splits it on underscores.
     */
    private var customerKey = ""
    var cartId = ""

    /**
     * Builds one mapping stream per subject or rxBus source and appends them all to list. Network
     * calls run inside flatMap with onErrorReturn on the inner stream, so a failed request becomes
     * a Data value and the outer subject keeps delivering later events.
     */
    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val checkoutObservable = initPublisher
            .flatMap {
                // Called anew for each event, so the choice between cart and order loading follows
                // the order stored just before by initData.
                getObservable()
                    .map { CheckoutDataMapper(this)(it) }
                    .onErrorReturn { InitPublisherErrorHandler()(it) }
                    .offToMainThread()
            }

        // The title is hash_holder formatted with orderNum when there is an order number;
        // otherwise it is the plain checkout string, which a fresh cart always gets because it
        // sends CheckoutWrapper(null).
        val initViewState = initViewState.map<Data> {
            ViewState(
                if (it.checkout?.orderNum != null) resources.getString(
                    R.string.hash_holder,
                    it.checkout?.orderNum ?: ""
                )
                else resources.getString(R.string.checkout)
            )
        }


        // Marks every payment row with the unchecked radio icon, then gives the clicked row the
        // checked icon, stores its method in checkout.paymentMethod and enables the place order
        // row. The same AdapterData object is returned and reassigned in onSubscribe so observers
        // see the change. The position must be a valid index into the current list.
        val observable = onPaymentMethodClick.map<Data> {
            adapterMutableList.value!!.list.filter { it.type == "TYPE_CHECKOUT_PAYMENT_ITEM" }
                .forEach {
                    it.checkImageId = R.drawable.ic_baseline_radio_button_unchecked
                }
            val item = adapterMutableList.value!!.list[it]
            checkout?.paymentMethod = item.availablePaymentMethod
            item.checkImageId = R.drawable.ic_baseline_radio_button_checked
            adapterMutableList.value!!.list.firstOrNull { it.type == "TYPE_PLACE_ORDER" }?.apply {
                checked = true
            }
            // Totals are recalculated from the chosen method only for a fresh cart; an existing
            // order keeps the totals it was loaded with.
            if(order == null) {
                adapterMutableList.value!!.list
                    .firstOrNull { it.type == "TYPE_CHECKOUT_TOTAL_PRICE" }
                    ?.apply {
                        // A fee of exactly 0.0 shows as empty. A null calculatedCheckoutAmount
                        // compares null with 0.0, which is false, so it reaches the else branch
                        // and the elvis also yields empty.
                        transactionFee = if(item.calculatedCheckoutAmount?.displayAmountTransactionFee == 0.0) ""
                        else
                        (item.calculatedCheckoutAmount?.displayFormattedAmountTransactionFee ?: "")
                    }
                adapterMutableList.value!!.list
                    .firstOrNull { it.type == "TYPE_CHECKOUT_TOTAL_PRICE" }
                    ?.apply {
                        totalPrice = item
                            .calculatedCheckoutAmount
                            ?.displayFormattedAmountTotal?.toString() ?: ""
                    }

                adapterMutableList.value!!.list
                    .firstOrNull { it.type == "TYPE_CHECKOUT_PAYMENT_HEADER" }
                    ?.apply {
                        price = item
                            .calculatedCheckoutAmount
                            ?.displayFormattedAmountTotal?.toString() ?: ""
                    }
            }
            // For an existing order the chosen method's link URL is copied onto order, where
            // getSaveObservable and the request link stream read it.
            order?.requestPaymentLinkAt = item.availablePaymentMethod?.requestPaymentLinkAt
            adapterMutableList.value!!
        }


        // Opens a non-cancelable survey sheet in edit mode for the row at the position; that row
        // must carry a checkoutItem, whose code and itemUser become sheet arguments.
        val openSurvey = openSurvey
            .map<Data> {
                val bundle = Bundle()
                bundle.putString(
                    "EXTRA_CODE",
                    adapterMutableList.value!!
                        .list[it]
                        .checkoutItem!!.code
                )
                bundle.putString("EXTRA_MERCHANT_CODE", merchantCode)
                bundle.putString("EXTRA_CUSTOMER_KEY", customerKey)
                bundle.putParcelable(
                    "EXTRA_ITEM_USER",
                    adapterMutableList.value!!
                        .list[it]
                        .checkoutItem!!
                        .itemUser
                )
                bundle.putBoolean("EXTRA_CLOSE_BUTTON_VISIBLE", true)
                bundle.putBoolean("EXTRA_ADD_BUTTON_VISIBLE", false)
                bundle.putBoolean("EXTRA_IS_EDIT_MODE", true)

                val bts = ItemSurveyBottomSheet()
                bts.isCancelable = false

                BottomSheetData(bts, "DonationsBottomSheet", bundle)
            }

        // Each bus event goes through RxBusRefreshMapper; rxBusButtonObservable maps the same
        // subject, so one event passes through both mappers.
        val rxBusObservable = rxBus.publishSubject
            .map { RxBusRefreshMapper()(it) }

        // Saves the selected checkout or order; failures become PlaceOrderErrorHandler output
        // instead of ending the stream.
        val placeOrderObservable = placeOrder
            .flatMap {
                getSaveObservable(it)
                    .map { PlaceOrderSuccessMapper(this)(it) }
                    .onErrorReturn { PlaceOrderErrorHandler()(it) }
                    .offToMainThread()
            }

        // Starts a PayPal order with the code from the fourth slot, taking merchantCode and
        // customerKey from the view model rather than from the emitted values.
        val payPalObservable = payPalPublisher.flatMap { four ->
            payPalInteractor.doPayPalOrder(merchantCode, customerKey, four.fourth)
                .map { PayPalSuccessMapper(this, four)(it) }
                .offToMainThread()
                .onErrorReturn { PayPalErrorHandler()(it) }
        }

        // Prepares the Stripe gateway from merchantCode, customerKey and checkout, as sent from
        // onSubscribe for OpenStripe.
        val stripeObservable = stripePublisher.flatMap {
            stripeInteractor
                .prepareStripePaymentGateway(it.first, it.second, it.third)
                .map { StripeSuccessMapper(this)(it) }
                .onErrorReturn { StripeErrorHandler()(it) }
                .offToMainThread()
        }

        val quickPayObservable = quickPayPublisher.flatMap {
            quickPayInteractor
                .doQuickPayOrder(
                    it.first, it.second, it.third
                ).map { QuickPaySuccessMapper(this)(it) }
                .onErrorReturn { QuickPayErrorHandler()(it) }
                .offToMainThread()
        }

        // Results with other request codes give NoOp. With RESULT_OK, data text Success shows the
        // success dialog, Failure shows the failure dialog, and any other text gives NoOp. A
        // missing intent or uri becomes the text null and also gives NoOp. RESULT_CANCELED shows
        // the failure dialog.
        val activtyResultObservable = rxBus.publishActivityResultData
            .map {
                val result = it as ActivityResultData
                var data : Data = NoOp()
                // 1318 is the request code of the external payment screen
                if (result.requestCode == 1318) {
                    data = if (result.resultCode == Activity.RESULT_OK) {
                        if (result.data?.data.toString() == "Success") {
                            val bundle = Bundle().apply {
                                putString("EXTRA_TITLE", labels!!.successTitle)
                                putString("EXTRA_DESCRIPTION", labels!!.successDescription)
                            }
                            val dialog = OrderSuccessDialog().apply {
                                bundle.putInt("EXTRA_ACTION", successAction)
                                listener = this@CheckoutVM
                                isCancelable = false
                            }
                            DialogData(dialog, "OrderSuccessDialog", bundle)
                        } else if (result.data?.data.toString() == "Failure") {
                            val bundle = Bundle().apply {
                                putString("EXTRA_TITLE", labels!!.failTitle)
                                putString("EXTRA_DESCRIPTION", labels!!.failDescription)
                                putInt("EXTRA_ACTION", getErrorAction())
                            }
                            val dialog = OrderSuccessDialog().apply {
                                listener = this@CheckoutVM
                                isCancelable = false
                            }

                            DialogData(dialog, "OrderSuccessDialog", bundle)
                        } else NoOp()
                    } else if (result.resultCode == Activity.RESULT_CANCELED) {
                        val bundle = Bundle().apply {
                            putString("EXTRA_TITLE", labels!!.failTitle)
                            putString("EXTRA_DESCRIPTION", labels!!.failDescription)
                            putInt("EXTRA_ACTION", getErrorAction())
                        }
                        val dialog = OrderSuccessDialog().apply {
                            listener = this@CheckoutVM
                            isCancelable = false
                        }
                        DialogData(dialog, "OrderSuccessDialog", bundle)
                    } else NoOp()
                }
                data
            }

        // Uses the changed-order labels with empty fallbacks, so a null labels object still yields
        // a dialog here.
        val onOrderChangeObservable = onOrderChange
            .map<Data> {
                val bundle = Bundle().apply {
                    putString(
                        "EXTRA_TITLE",
                        labels?.changedTitle ?: ""
                    )
                    putString("EXTRA_DESCRIPTION", labels?.changedDescription ?: "")
                    putInt("EXTRA_ACTION", successAction)
                }
                var dialog = OrderSuccessDialog().apply {
                    listener = this@CheckoutVM
                    isCancelable = false
                }

                DialogData(dialog, "OrderSuccessDialog", bundle)
            }

        // OK taps that reach onOkClick's default branch land here, and handlePayment picks the
        // next payment step.
        val changeing = onChangeOkClick
            .map { handlePayment(it) }

        // A Completed sheet becomes StripeVerify, built from the order id and the part of the
        // client secret before _secret_. For example abc_secret_xyz gives abc, and a secret
        // without the marker gives an empty string. Cancelled or failed sheets show the failure
        // dialog.
        val onStripeResult = onStripeResult.map {
            if (it.first is PaymentSheetResult.Completed) {
                (StripeVerify(it.third.substringBefore("_secret_", ""), it.second))
            } else {
                val bundle = Bundle().apply {
                    putString("EXTRA_TITLE", labels!!.failTitle)
                    putString("EXTRA_DESCRIPTION", labels!!.failDescription)
                    putInt("EXTRA_ACTION", getErrorAction())
                }
                val dialog = OrderSuccessDialog().apply {
                    listener = this@CheckoutVM
                    isCancelable = false
                }
                val dd: Data = DialogData(dialog, "OrderSuccessDialog", bundle)
                dd
            }
        }

        // validatePayment receives the client secret and the code, taken from the third and second
        // slots; the status text it returns goes through PaymentResultMapper.
        val verifyPaymentObservable = verifyPayment
            .flatMap {
                stripeInteractor.validatePayment(merchantCode, customerKey, it.third, it.second)
                    .map { PaymentResultMapper(this)(it) }
                    .onErrorReturn { PaymentErrorMapper(it) }
                    .offToMainThread()
            }

        // The link URL comes from the emitted checkout, then from the view model's checkout, then
        // falls back to an empty string.
        val requestLinkObservable =
            requestLinkPublisher
                .flatMap {
                    requestLinkInteractor
                        .requestLink(
                            it.requestPaymentLinkAt ?: checkout?.requestPaymentLinkAt ?: "",
                            merchantCode,
                            customerKey, it
                        )
                        .map { RequestLinkSuccessMapper(this)(it) }
                        .onErrorReturn { RequestLinkErrorHandler()(it) }
                        .offToMainThread()
                }

        // A null link is replaced with an empty string before OnWebViewPublisherMapper runs.
        val webViewObservable =
            onWebViewPublisher
                .map {
                    OnWebViewPublisherMapper()(it ?: "")
                }

        // SUCCESS_PAYPAL shows the success dialog, while WEB_VIEW_ERROR shows a payment-failed
        // dialog built from string resources with ACTION_OPEN_DASHBOARD; every other bus event
        // gives NoOp.
        val rxBusButtonObservable = rxBus.publishSubject
            .map {
                var data: Data = NoOp()
                if (it.first == RxBus.SUCCESS_PAYPAL){
                    val bundle = Bundle().apply {
                        putString("EXTRA_TITLE", labels!!.successTitle)
                        putString("EXTRA_DESCRIPTION", labels!!.successDescription)
                    }
                    var dialog = OrderSuccessDialog().apply {
                        bundle.putInt(
                            "EXTRA_ACTION",
                            successAction
                        )
                        isCancelable = false
                        listener = this@CheckoutVM
                    }

                    data = DialogData(dialog, "OrderSuccessDialog", bundle)
                } else if(it.first == RxBus.WEB_VIEW_ERROR){
                    val bundle = Bundle().apply {
                        putString(
                            "EXTRA_TITLE",
                            resources.getString(R.string.payment_failed)
                        )
                        putString(
                            "EXTRA_DESCRIPTION",
                            resources.getString(R.string.oayment_failed_description)
                        )
                        putInt("EXTRA_ACTION", OrderSuccessDialog.ACTION_OPEN_DASHBOARD)
                    }
                    var dialog = OrderSuccessDialog().apply {
                        listener = this@CheckoutVM
                        isCancelable = false
                    }

                    data = DialogData(dialog, "OrderSuccessDialog", bundle)
                }

                data
            }

        list.add(rxBusObservable)
        list.add(observable)
        list.add(checkoutObservable)
        list.add(openSurvey)
        list.add(placeOrderObservable)
        list.add(payPalObservable)
        list.add(activtyResultObservable)
        list.add(quickPayObservable)
        list.add(initViewState)
        list.add(onOrderChangeObservable)
        list.add(changeing)
        list.add(stripeObservable)
        list.add(onStripeResult)
        list.add(verifyPaymentObservable)
        list.add(requestLinkObservable)
        list.add(webViewObservable)
        list.add(rxBusButtonObservable)
        return list
    }

    /**
     * Routes each Data value. View data goes to LiveData, while OpenPayPal, OpenStripe,
     * OpenQuickPay, StripeVerify and OpenWebView are pushed into their subjects, so a mapped
     * result starts the next network step. Qualifying OnError values and PaymentError become a
     * failure DialogData, which is handled by calling this method again.
     */
    override fun onSubscribe(data: Data) {
        if (data is AdapterData) {
            hideErrorLayout()
            adapterMutableList.value = data
        } else if (data is BottomSheetData) {
            _showBottomSheet.value = data
        } else if (data is SnackData) {
            _showSnack.value = data
        } else if (data is Refresh) {
            onRefresh()
        } else if (data is DialogData) {
            _showDialog.value = data
        } else if (data is OpenPayPal) {
            // The PayPal request uses this view model's customerKey, not data.customerCode.
            payPalPublisher
                .onNext(
                    Four(data.merchantCode, customerKey, data.orderId, data.code)
                )
        } else if (data is OpenStripe) {
            stripePublisher.onNext(
                Triple(data.merchantCode, customerKey, data.checkout)
            )
        } else if (data is OpenQuickPay) {
            quickPayPublisher.onNext(
                Triple(data.merchantCode, customerKey, data.checkout)
            )
        } else if (data is ShowStripe) {
            _startStripe.value = data
        } else if (data is OnError) {
            // Only errors flagged skipErrorShowing with no errorFilter get the failure dialog;
            // this method does nothing else with an OnError.
            if (data.skipErrorShowing && data.errorFilter == null) {
                val bundle = Bundle().apply {
                    putString("EXTRA_TITLE", labels!!.failTitle)
                    putString("EXTRA_DESCRIPTION", labels!!.failDescription)
                    putInt("EXTRA_ACTION", getErrorAction())
                }
                val dialog = OrderSuccessDialog().apply {
                    listener = this@CheckoutVM
                    isCancelable = false
                }
                onSubscribe(DialogData(dialog, "OrderSuccessDialog", bundle))
            }
        } else if (data is QuickPaySuccess) {
            _startQuickPay.value = data.link
        } else if (data is StripeVerify) {
            _isLoading.value = true
            verifyPayment.onNext(Triple("STRIPE", data.code, data.clientSecret))
        } else if (data is ViewState) {
            viewState.value = data
        } else if (data is PriceChange) {
            rxBus.publishInt(PRICE_CHANGE)
            onRefresh()
        } else if (data is IntentData) {
            _expliciteChooser.value = data
        } else if (data is ToCorses) {
            // Publishing on publishSubject also reaches this view model's own rxBus streams.
            rxBus.publishSubject.onNext(Pair(RxBus.ACTION_OPEN_COURSES, Unit))
        } else if (data is OpenWebView) {
            // The checkout carried by OpenWebView must be non-null here.
            requestLinkPublisher.onNext(data.checkout!!)
        } else if (data is ForcePaymentMethodClick) {
            // Goes through the same subject as a real payment row click.
            onPaymentMethodClick(data.position)
        } else if(data is ToWebView){
            _navigation.value =
                NavigationCommand.To(R.id.checkoutWebView, data.bundle, false, R.id.nav_host_bottom_nav_fragment)
        } else if (data is PaymentError) {
            val bundle = Bundle().apply {
                putString("EXTRA_TITLE", labels!!.failTitle)
                putString("EXTRA_DESCRIPTION", labels!!.failDescription)
                putInt("EXTRA_ACTION", getErrorAction())
            }
            val dialog = OrderSuccessDialog().apply {
                listener = this@CheckoutVM
                isCancelable = false
            }

            onSubscribe(DialogData(dialog, "OrderSuccessDialog", bundle))
        }
    }

    /**
     * Reloads with the values stored by the last initData call.
     */
    override fun onRefresh() {
        initData(isFromCourses, customerKey, merchantCode, cartId, order)
    }

    /**
     * Fields are stored before the two onNext calls because the subscribers read order,
     * merchantCode and customerKey synchronously while handling those events. A null order selects
     * a fresh cart checkout.
     */
    fun initData(
        isFromCourses: Boolean,
        customerKey: String,
        merchantCode: String,
        cartId: String,
        order: Checkout?
    ) {
        _isLoading.value = true
        this.isFromCourses = isFromCourses
        this.customerKey = customerKey
        this.merchantCode = merchantCode
        this.cartId = cartId
        this.order = order
        initViewState.onNext(CheckoutWrapper(order))
        initPublisher.onNext(Unit)
    }

    /**
     * Uses the method type name on the checkout, falling back to its paymentMethod's type. MANUAL
     * shows the success dialog at once, and PAYPAL, STRIPE and QUICKPAY produce open events for
     * onSubscribe. Any other name, or none, requests a web payment link. For example a null
     * methodType with a paymentMethod type of STRIPE gives OpenStripe.
     */
    internal fun handlePayment(it: Checkout): Data {
        return when (it.methodType?.name ?: it.paymentMethod?.methodType?.name) {
            "MANUAL" -> {
                val bundle = Bundle().apply {
                    putString("EXTRA_TITLE", labels!!.successTitle)
                    putString("EXTRA_DESCRIPTION", labels!!.successDescription)
                    putInt("EXTRA_ACTION", successAction)
                }
                var dialog = OrderSuccessDialog().apply {
                    listener = this@CheckoutVM
                    isCancelable = false
                }

                DialogData(dialog, "OrderSuccessDialog", bundle)
            }
            "PAYPAL" -> {
                // PayPal takes its codes only from the nested order, each falling back to an empty
                // string, while the Stripe and QuickPay branches fall back to the checkout's own
                // codes.
                OpenPayPal(
                    it.order?.merchantCode ?: "",
                    it.order?.customerCode ?: "",
                    it.order?.orderNum ?: "",
                    it.order?.code ?: ""
                )
            }
            "STRIPE" -> {
                OpenStripe(
                    it.order?.merchantCode ?: it.merchantCode ?: "",
                    it.order?.customerCode ?: it.customerCode ?: "",
                    it
                )
            }

            "QUICKPAY" -> {
                OpenQuickPay(
                    it.order?.merchantCode ?: it.merchantCode ?: "",
                    it.order?.customerCode ?: it.customerCode ?: "",
                    it
                )
            }
            else -> OpenWebView(it)
        }
    }

    fun getObservable() =
        if (order == null) getCheckoutObservable()
        else getOrderObservable()

    /**
     * Fetches the user, stores member and customer, then requests the checkout data for that
     * customer. customerType and referenceId are the first two underscore-separated parts: RET_42
     * gives RET and 42. With no salesCode, customerKey is split instead. A value without an
     * underscore has no second part, so get(1) throws and the load ends in
     * InitPublisherErrorHandler.
     */
    fun getCheckoutObservable() =
        userInteractor.getUserDetail().flatMap { it ->
            member = it
            customer = CheckoutGetItem(
                it.displayName ?: "",
                it.email,
                customerType = it.salesCode?.split("_")?.get(0) ?: customerKey.split("_")[0],
                referenceId = it.salesCode?.split("_")?.get(1) ?: customerKey.split("_")[1],
                cartId
            )

            storeInteractor
                .getCheckoutData(
                    merchantCode, customerKey,
                    customer!!
                )
        }


    /**
     * Requests the payments, the available methods and the order together and combines them once
     * each has emitted. The fetched order gets the other two attached and replaces order. order
     * must have a non-null id, or the !! throws while the observable is being built.
     */
    fun getOrderObservable(): Observable<Checkout> {

        val payments = orderInteractor
            .getOrderPayments(merchantCode, customerKey, order?.orderNum ?: "")
        val availablePaymentMethods = orderInteractor.getPaymentMethods(merchantCode, customerKey)

        val getOrder =  orderInteractor.getSingleOrder(
            merchantCode, customerKey, order?.id!!
        )
        return Observable.zip(payments, availablePaymentMethods, getOrder)
        { p0, p1, _order ->
            _order?.availablePaymentMethods = p1
            _order?.payments = p0
            order = _order
            order!!
        }
    }

    override fun onPaymentMethodClick(position: Int) {
        onPaymentMethodClick.onNext(position)
    }

    /**
     * position is not read; an existing order takes precedence, and checkout must be non-null when
     * there is no order.
     */
    override fun placeOrder(position: Int) {
        _isLoading.value = true
        placeOrder.onNext(order ?: checkout!!)
    }

    /**
     * When opened from courses, a partially paid checkout only dismisses and any other status goes
     * back; otherwise the failure dialog opens courses.
     */
    fun getErrorAction() =
        if (isFromCourses){
            if (checkout?.orderStatusType?.code == "INSTANCE_PARTIALLY_PAID")
                OrderSuccessDialog.ACTION_DISMISS else OrderSuccessDialog.ACTION_BACK
        } else OrderSuccessDialog.ACTION_OPEN_COURSES

    val successAction
        get() = if (isFromCourses) OrderSuccessDialog.ACTION_BACK else OrderSuccessDialog.ACTION_OPEN_COURSES

    /**
     * Refreshes the cart count on every OK tap before acting. ACTION_BACK reloads the main tabs
     * and fires the back event twice, and ACTION_OK_WEB_BROWSER forwards the link. Any other
     * action re-runs handlePayment on a copy of order, which requires order to be non-null.
     */
    override fun onOkClick(action: Int, link: String?) {
        updateCartNumber()
        when (action) {
            OrderSuccessDialog.ACTION_BACK -> {
                rxBus.publisIntSubject.onNext(RxBus.ACTION_RELOAD_MAIN_TABS)
                _backPress.call()
                _backPress.call()
            }

            OrderSuccessDialog.ACTION_OK_WEB_BROWSER -> {
                onWebViewPublisher.onNext(link)
            }
            else -> {
                onChangeOkClick.onNext(newOrder)
            }
        }
    }

    /**
     * Subscribes once to the cart items and writes the summed item count to cartItems; errors only
     * print a stack trace.
     */
    private fun updateCartNumber() {
        storeInteractor
            .getCartItems(merchantCode, customerKey)
            .offToMainThread()
            .subscribeBy(onError = {
                it.printStackTrace()
            },
                onComplete = {
                },
                onNext = {
                    cartItems.setCartSizeValue(calculateCartItemsNumbers(it))
                })
    }

    override fun openSurvey(position: Int) {
        openSurvey.onNext(position)
    }

    /**
     * A fresh cart is placed as a new order under the checkout's merchant code. An existing order
     * is sent to checkPaymentMethod as a copy of order that carries the chosen method type, at the
     * selected method's link URL.
     */
    private fun getSaveObservable(firstCheckout: Checkout): Observable<Checkout> =
        if (order == null) storeInteractor.placeOrder(
            merchantCode, customerKey, firstCheckout.merchant?.code ?: "",
            firstCheckout
        )
        else {
            val orderCheckout = newOrder.apply {
                methodType = firstCheckout.paymentMethod?.methodType
            }

            storeInteractor
                .checkPaymentMethod(
                    firstCheckout.requestPaymentLinkAt ?: "", merchantCode,
                    customerKey, orderCheckout
                )
        }

    /**
     * A copy of order whose nested order field is another copy of order, so handlePayment's
     * it.order lookups find the order's own codes; requires order to be non-null.
     */
    private val newOrder get() = order!!.copy().apply { this.order = this@CheckoutVM.order!!.copy() }


    /**
     * Copies the mutable fields into locals so the null check holds for the call; if either field
     * is missing, the sheet result is dropped.
     */
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        val orderId = orderId
        val stripeClientSecret = stripeClientSecret
        if (orderId == null || stripeClientSecret == null) {
            return
        }
        onStripeResult.onNext(Triple(paymentSheetResult, orderId, stripeClientSecret))
    }

    /**
     * Approved results capture the PayPal order, copy the response texts into labels when labels
     * is set, and show the success dialog; any other PayPal result shows the failure dialog
     * straight away.
     */
    private fun getPayPalObservable(it: PayPal, orderCode: String):
            Observable<Data> =
        if (it is PayPal.Approved) {
            payPalInteractor.capturePayPalOrder(merchantCode, customerKey, it.orderId, orderCode)
                .map { it ->
                    labels?.apply {
                        successTitle = it.labelPayPalOrderResponseTitle ?: ""
                        successDescription = it.labelPayPalOrderResponseDescription ?: ""
                        failTitle = it.titlePaymentFailed ?: ""
                        failDescription = it.messagePaymentFailed ?: ""
                    }
                    val bundle = Bundle().apply {
                        putString("EXTRA_TITLE", labels!!.successTitle)
                        putString("EXTRA_DESCRIPTION", labels!!.successDescription)
                    }
                    var dialog = OrderSuccessDialog().apply {
                        listener = this@CheckoutVM
                        bundle.putInt(
                            "EXTRA_ACTION",
                            successAction
                        )
                        isCancelable = false
                    }

                    DialogData(dialog, "OrderSuccessDialog", bundle)
                }
        } else {
            val bundle = Bundle().apply {
                putString("EXTRA_TITLE", labels!!.failTitle)
                putString("EXTRA_DESCRIPTION", labels!!.failDescription)
                putInt("EXTRA_ACTION", getErrorAction())
            }
            var dialog = OrderSuccessDialog().apply {
                listener = this@CheckoutVM
                isCancelable = false
            }
            Observable.just(DialogData(dialog, "OrderSuccessDialog", bundle))
        }


}
