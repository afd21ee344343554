package play.store.cart

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renvifen.api_common.interactors.order.OrderInteractor
import com.renvifen.api_common.interactors.store.StoreInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.api_common.models.Cart
import com.renvifen.api_common.models.MerchantCartItems
import com.renvifen.api_common.models.mapToAddTOCartRemote
import com.renvifen.app_common.di.CartItems
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.EmptyStateData
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import play.store.cart.controller.AdapterItem
import play.store.cart.controller.CartListener
import play.store.store.R
import play.store.store.store.Headers
import play.store.store.store.PERSON_STUB
import play.store.store_single.ACTION_REMOVE
import play.store.checkout.PRICE_CHANGE

/**
 * Serves a cart screen: init, remove and checkout requests come in through subjects, addObservable
 * turns each into a stream of Data values, and onSubscribe turns each Data into LiveData updates,
 * navigation or a bus message.
 */
class CartVM(
    val storeInteractor: StoreInteractor,
    val rxBus: RxBus,
    val cartItems: CartItems,
    val userInteractor: UserInteractor,
    val orderInteractor: OrderInteractor
) : PapercutViewModel(),
    CartListener {
    /**
     * Filled by the first getHeaders call and reused afterwards; the remove and checkout streams
     * read it with !!, so they expect a cart load to have run first.
     */
    private var headers: Headers? = null

    /**
     * Each emission starts a full reload of headers and cart; initData is what fires it.
     */
    val initPublisher: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Carries the adapter position of the tapped row from the CartListener callbacks.
     */
    val onRemoveClick: PublishSubject<Int> = PublishSubject.create()
    val onCheckoutClick: PublishSubject<Int> = PublishSubject.create()

    /**
     * Last list shown; remove and checkout look up rows in it by adapter position, so those
     * positions must match this list.
     */
    val adapterMutableList = MutableLiveData<AdapterData>()
    val viewState = MutableLiveData<ViewState>()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // The error handling sits inside flatMap, so a failed load emits OnError and initPublisher
        // can still trigger later reloads.
        val initObservable = initPublisher.flatMap {
            getHeaders()
                .flatMap {
                    // The argument order here is merchant code, then customer key; deleteFromCart
                    // below takes them the other way round.
                    storeInteractor.getCartItems(
                        headers!!.merchantCode,
                        headers!!.customerKey
                    ).map<Data> { cart ->
                        val items = DataList()
                        // A null or empty cart emits only the empty state; no AdapterData is sent,
                        // so adapterMutableList keeps its earlier value.
                        if (cart.merchantCartItems.isNullOrEmpty()) {
                            items.add(
                                EmptyStateData(
                                    true,
                                    resources.getString(R.string.your_cart_is_empty),
                                    ""
                                )
                            )
                        } else if (cart.merchantCartItems?.size ?: 0 == 1) {
                            // With a single merchant the list has a label and item rows but no
                            // per-merchant price or checkout rows; the ViewState below carries
                            // that merchant's total and code instead, and the label holds the
                            // cartId.
                            val merchantCartItems = cart.merchantCartItems!![0]
                            val singleCartList = ArrayList<AdapterItem>()
                            singleCartList.add(
                                AdapterItem(
                                    type = "TYPE_LABEL",
                                    title = merchantCartItems.merchant?.name ?: "",
                                    cartId = merchantCartItems.id
                                )
                            )
                            // Passing false leaves out the TYPE_PRICE and TYPE_CHECK_OUT rows.
                            singleCartList.addAll(createItems(merchantCartItems, false))
                            items.add(
                                AdapterData(singleCartList)
                            )
                            items.add(
                                ViewState(
                                    true,
                                    cart.merchantCartItems?.get(0)?.displayFormattedAmountTotal ?: "",
                                    cart.merchantCartItems!![0].merchant?.code ?: ""
                                )
                            )
                        } else {
                            // Each merchant gets a label, its item rows, then price and checkout
                            // rows; for example, merchants with 2 items and 1 item give 1+2+2 plus
                            // 1+1+2, which is 9 rows.
                            val multiCartList = ArrayList<AdapterItem>()
                            cart.merchantCartItems?.forEach {
                                multiCartList.add(
                                    AdapterItem(
                                        type = "TYPE_LABEL",
                                        title = it.merchant?.name ?: ""
                                    )
                                )
                                multiCartList.addAll(createItems(it, true))
                            }
                            // ViewState is emitted before AdapterData here, while the
                            // single-merchant case emits it after.
                            items.add(ViewState(false, ""))
                            items.add(
                                AdapterData(multiCartList)
                            )
                        }
                        // Runs on every successful load, including the empty case, where it sets
                        // the count to 0.
                        calculateCartItemsNumbers(cart)
                        items
                    }
                }.onErrorReturn {
                    // A failed load shows the full error layout, while a failed removal only shows
                    // a snack.
                    OnError(ErrorLayout, it)
                }.offToMainThread()
        }

        val onRemoveClickObservable = onRemoveClick.flatMap {
            // The payload is the cart item stored by createItems on TYPE_CART_ITEM rows.
            val item = adapterMutableList.value!!.list[it].payload
            storeInteractor.deleteFromCart(
                headers!!.customerKey,
                headers!!.merchantCode,
                item!!.mapToAddTOCartRemote(item.itemUser?.userId ?: "", "", "", null)
            ).map<Data> {
                val items = DataList()
                // Lowers the badge count by one right away, for example from 3 to 2; the Reload
                // that follows runs calculateCartItemsNumbers again with the server's count.
                cartItems.setCartSizeValue(cartItems.getLastCartSize() - 1)
                items.add(Reload)
                // Passes on the id of the removed item so that onSubscribe can send it on the bus.
                items.add(SendRxBus(item.id))
                items
            }.onErrorReturn {
                OnError(ErrorSnack(), it)
            }.offToMainThread()
        }

        // Uses map, not flatMap, because checkout makes no network call; it only builds the
        // navigation arguments from the headers and the row's cartId.
        val onCheckoutClickObservable = onCheckoutClick.map<Data> {
            val bundle = Bundle()
            bundle.putString(
                "EXTRA_CUSTOMER_KEY",
                headers!!.customerKey
            )
            bundle.putString(
                "EXTRA_MERCHANT_CODE",
                headers!!.merchantCode
            )
            bundle.putString(
                "EXTRA_DATA",
                adapterMutableList.value!!.list[it].cartId
            )
            ToCheckout(bundle)
        }

        // 98723 on the int bus requests a cart refresh
        list.add(
            rxBus.publisIntSubject.map {
                // Any other value on the int bus is ignored as NoOp.
                if (it == PRICE_CHANGE) Refresh
                else NoOp()
            }
        )

        list.add(
            initObservable
        )
        list.add(
            onRemoveClickObservable
        )

        list.add(
            onCheckoutClickObservable
        )
        return list
    }

    /**
     * Builds one TYPE_CART_ITEM row for each item, keeping the item as payload for removal, and
     * adds summary rows only when createCartPrice is true.
     */
    private fun createItems(item: MerchantCartItems, createCartPrice: Boolean): List<AdapterItem> {
        val itemList = ArrayList<AdapterItem>()
        item.cartItems?.forEach {
            itemList.add(
                AdapterItem(
                    it.id,
                    "TYPE_CART_ITEM",
                    it.name ?: "",
                    it.displayFormattedPrice ?: "",
                    resources.getString(R.string.recipient_holder, it?.itemUser?.displayName ?: ""),
                    it.priceDescription ?: "",
                    payload = it
                )
            )
        }

        // The price row takes the merchant id as its id, or -1 when the merchant is missing.
        if (createCartPrice) {
            itemList.add(
                AdapterItem(
                    id = item.merchant?.id ?: -1,
                    type = "TYPE_PRICE",
                    price = item.displayFormattedAmountTotal ?: ""
                )
            )
        }
        // The checkout row carries the cartId that onCheckoutClickObservable puts into the bundle.
        if (createCartPrice) {
            itemList.add(
                AdapterItem(
                    id = item.merchant?.id ?: -1,
                    type = "TYPE_CHECK_OUT",
                    cartId = item.id,
                    merchant = item.merchant
                )
            )
        }
        return itemList
    }

    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> {
                // Clears the empty and error states so that they don't stay on top of a freshly
                // loaded list.
                hideEmptyState()
                hideErrorLayout()
                adapterMutableList.value = data
            }

            is Reload -> {
                // A Reload after a removal and a Refresh from the bus both end in the same full
                // reload.
                onRefresh()
            }

            is EmptyStateData -> {
                isEmptyState.value = data
            }

            is ViewState -> {
                viewState.value = data
            }

            is ToCheckout -> {
                // Opens checkout inside the bottom-navigation host, with the customer key,
                // merchant code and cart id in the bundle.
                _navigation.value = NavigationCommand.To(
                    R.id.checkout_fragment,
                    data.bundle,
                    actionNavHost = R.id.nav_host_bottom_nav_fragment
                )
            }

            is Refresh -> {
                onRefresh()
            }

            is SendRxBus -> {
                // tells listeners which item was removed from the cart
                rxBus.publishTripple.onNext(Triple(-1, ACTION_REMOVE, data.itemId))
            }

            else -> {}
        }
    }

    override fun onRefresh() {
        // initData sets loading as well, so both entry points show the spinner.
        _isLoading.value = true
        initData()
    }

    /**
     * Public entry for the first load; each call issues a new request through initPublisher.
     */
    fun initData() {
        _isLoading.value = true
        initPublisher.onNext(Unit)
    }

    /**
     * Only forwards the position; the lookup happens in the checkout stream.
     */
    override fun onCheckoutClick(position: Int) {
        onCheckoutClick.onNext(position)
    }

    override fun onRemoveClick(position: Int) {
        onRemoveClick.onNext(position)
    }

    /**
     * Adds up the item counts of all merchants and skips null lists; for example, lists of 3 and
     * null give 3.
     */
    private fun calculateCartItemsNumbers(cart: Cart) {
        var size = 0
        cart.merchantCartItems?.forEach {
            if (it.cartItems != null) {
                size += it.cartItems!!.size
            }
        }
        updateCartItemNumbers(size)
    }

    private fun updateCartItemNumbers(number: Int) {
        cartItems.setCartSizeValue(number)
    }

    /**
     * The first call zips sales info with user details and caches the result in headers; the
     * customer key is the uppercased PERSON_STUB followed by the keycloakId.
     */
    private fun getHeaders(): Observable<Headers> {
        return if (headers == null) {
            Observable.zip(
                orderInteractor.getSalesInfo(),
                userInteractor.getUserDetail()
            ) { salesInfo, member ->
                headers = Headers(
                    customerKey = PERSON_STUB.uppercase() + member.keycloakId,
                    xMerchantApiKry = salesInfo?.value?.apiKey ?: "",
                    merchantCode = salesInfo?.value?.code ?: "",
                    userId = member.keycloakId ?: "",
                    firstName = member.firstName,
                    lastName = member.lastName,
                    displayName = member.displayName ?: ""
                )
                headers!!
            }
        } else {
            // Later loads reuse the cached headers without network calls.
            Observable.just(headers!!)
        }
    }
}
