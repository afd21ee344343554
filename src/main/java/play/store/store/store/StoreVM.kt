/*
 * Drives a paged store screen. Page requests, cart add/remove taps, item and cart taps, and
 * event-bus messages each enter through a subject or bus stream, become Data values in
 * addObservable, and end in onSubscribe, which updates LiveData or navigation. A page load first
 * resolves and caches Headers, then zips the for-sale, cart and assigned-item requests into
 * AdapterItems through createItems. The list in adapterMutableList is shared state: cart toggles
 * change its rows in place and publish the same AdapterData again. Each toggle moves the cart
 * count kept in CartItems by one, and views index the list by adapter position.
 */
package play.store.store.store

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvifen.api_common.di.announcements.AnnouncementMessages
import com.renvifen.api_common.interactors.order.OrderInteractor
import com.renvifen.api_common.interactors.store.StoreInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.api_common.models.Cart
import com.renvifen.api_common.models.ItemUser
import com.renvifen.api_common.models.StoreItem
import com.renvifen.api_common.models.mapToAddTOCartRemote
import com.renvifen.app_common.di.AnnouncmentMessages
import com.renvifen.app_common.di.CartItems
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.EmptyStateData
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.galronix.eav_common.cart_survey.ui.ItemSurveyBottomSheet
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import play.store.store.R
import play.store.store.controller.AdapterItem
import play.store.store.controller.StorageListener
import java.util.Locale

/**
 * Prefix of the customer key. getHeaders uppercases only this part, so keycloakId "ab" gives
 * "PERSON_ab".
 */
val PERSON_STUB = "Person_"

const val REFRESH_WORKSPACE = 1231313
/**
 * Same value as the literal "user" that createItems compares against to mark donation items.
 */
const val TYPE_DONATION = "user"

class StoreVM(
    val userInteractor: UserInteractor,
    val rxBus: RxBus,
    val storeInteractor: StoreInteractor,
    val orderInteractor: OrderInteractor,
    val cartItems: CartItems,
    val announcementMessages: AnnouncementMessages,
    val announcmentMessages: AnnouncmentMessages
) : PapercutViewModel(), StorageListener {

    /**
     * Null until getHeaders first emits. Every headers!! below needs a page load to have finished
     * first, including the cart-tap and add/delete paths.
     */
    private var headers: Headers? = null

    /**
     * Subjects fed by the public entry methods (onLoadMore, onItemClick, onAddDeleteClick,
     * onCartClick). addObservable turns them into Data streams.
     */
    private val initPublisher = PublishSubject.create<Int>()
    private val onItemClick = PublishSubject.create<Int>()
    private val onAddDeleteClick = PublishSubject.create<Int>()
    private val onCartClick = PublishSubject.create<Unit>()

    /**
     * Current rows. Toggles change AdapterItems inside it directly rather than building a new
     * list.
     */
    val adapterMutableList = MutableLiveData<AdapterData>()

    /**
     * Emitted once per event: false when the list is reloaded or reset, true after an add/delete
     * error shown as a snack.
     */
    protected val _resetEndlessListener = SingleLiveEvent<Boolean>()
    val resetEndlessListener: LiveData<Boolean>
        get() = _resetEndlessListener

    /**
     * Builds the six Data streams the base view model subscribes to, and adds them to the list
     * passed in.
     */
    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // Each bus triple flips one row's cart state locally and adjusts the stored count; this
        // map makes no network call and needs adapterMutableList to already hold a value.
        val rxBusObservable: Observable<Data> = rxBus.publishTripple.map {
            val cartNumber = cartItems.getLastCartSize()
            // A first value of -1 with a Long third value means look the row up by item id. Any
            // other first value is used directly as a list index.
            val ret = if (it.first == -1 && it.third is Long) {
                val pairCheck = adapterMutableList.value!!.list.firstOrNull { item -> item.id == (it.third as Long) }
                if (pairCheck != null) {
                    DataList().apply {
                        if (pairCheck.isDonation) {
                            // The new text is read before cartRes flips, so a donation not yet in
                            // the cart (ic_cart_add) now shows the remove text.
                            val newValue = if (pairCheck.cartRes == R.drawable.ic_cart_add)
                                resources.getString(R.string.remove) else
                                resources.getString(R.string.donate)
                            pairCheck.price = newValue
                        }
                        // The count is derived from the old icon: ic_cart_add with a stored size
                        // of 3 gives 4, otherwise 2.
                        val newNumber = if (pairCheck.cartRes == R.drawable.ic_cart_add) {
                            cartNumber + 1
                        } else {
                            cartNumber - 1
                        }
                        pairCheck.cartRes = if (pairCheck.cartRes == R.drawable.ic_cart_add) R.drawable.ic_cart_remove else R.drawable.ic_cart_add
                        updateCartItemNumbers(newNumber)
                        // The same AdapterData instance is published again, with srollToTop
                        // unchanged from its last value.
                        add(adapterMutableList.value!!)
                    }
                } else {
                    DataList().apply {
                        // An id not found in the list yields NoOp, so nothing changes.
                        add(NoOp())
                    }
                }
            } else {
                // Index path: the first value must be a valid position in the current list.
                val pair = adapterMutableList.value!!.list[it.first]
                DataList().apply {
                    if (pair.isDonation) {
                        val newValue = if (pair.cartRes == R.drawable.ic_cart_add)
                            resources.getString(R.string.remove) else
                            resources.getString(R.string.donate)
                        pair.price = newValue
                    }
                    val newNumber = if (pair.cartRes == R.drawable.ic_cart_add) {
                        cartNumber + 1
                    } else {
                        cartNumber - 1
                    }
                    pair.cartRes = if (pair.cartRes == R.drawable.ic_cart_add) R.drawable.ic_cart_remove else R.drawable.ic_cart_add
                    updateCartItemNumbers(newNumber)
                    add(adapterMutableList.value!!)
                }
            }
            ret
        }

        // Each page number is resolved against cached or freshly fetched headers, then three
        // requests run together.
        val initPublisherObservable = initPublisher
            .flatMap { pageNum: Int ->
                getHeaders()
                    .flatMap {
                        val obs0 = storeInteractor.getItemForSale(pageNum, headers!!.userId, headers!!.xMerchantApiKry, headers!!.customerKey, headers!!.merchantCode)
                        val obs1 = storeInteractor.getCartItems(headers!!.xMerchantApiKry, headers!!.merchantCode, headers!!.customerKey)
                        val obs2 = storeInteractor.getAssignedItems(headers!!.xMerchantApiKry, headers!!.merchantCode, headers!!.customerKey, headers!!.userId)
                        // zip waits for one result from each request and pairs them, so the page
                        // is built only once the for-sale page, the cart and the assigned items
                        // have all arrived.
                        Observable.zip(obs0, obs1, obs2, { data, cart, storeItems ->
                            val items = ArrayList<AdapterItem>()
                            // Starts from a copy of the rows already shown so later pages append
                            // to them; the AdapterItem objects themselves are shared, not copied.
                            items.addAll(adapterMutableList.value?.list ?: ArrayList())

                            DataList().apply {
                                // An empty for-sale result on page 0 shows the empty state and
                                // leaves the list untouched.
                                if (pageNum == 0 && data.result?.isEmpty() == true) {
                                    add(EmptyStateData(true, R.string.store_is_empty, R.string.store_is_empty_delete))
                                } else {
                                    // Page 0 discards earlier rows and starts with the assigned
                                    // items; every page then appends its for-sale items. For
                                    // example, page 0 with 2 assigned and 10 for sale gives 12
                                    // rows and scrolls to the top, and page 1 adds 10 more for 22
                                    // rows without scrolling.
                                    if (pageNum == 0) {
                                        items.clear()
                                        items.addAll(createItems(storeItems, cart) ?: ArrayList())
                                    }
                                    items.addAll(createItems(data.result, cart) ?: ArrayList())
                                    // scroll to top only if it is first page
                                    add(AdapterData(items, pageNum == 0))
                                }

                                // save cart items number
                                var count = 0
                                // Sums the items across every merchant group, counting null groups
                                // as 0: groups of 2 and 3 give 5. This also runs in the
                                // empty-state case.
                                cart.merchantCartItems?.forEach {
                                    count += it?.cartItems?.size ?: 0
                                }
                                updateCartItemNumbers(count)
                            }
                        })
                    }.map {
                        // Widens the zipped DataList to Data so the stream has the type
                        // addObservable returns.
                        it as Data
                    }.onErrorReturn {
                        // Errors from the headers fetch or any of the three requests become an
                        // error layout. Because this sits inside flatMap, initPublisher keeps
                        // accepting later page numbers.
                        OnError(ErrorLayout, it)
                    }.offToMainThread()
            }
        // A cart tap either opens a bottom sheet or calls add/remove on the server and then
        // updates the row.
        val onAddDeleteClickObservable: Observable<Data> = onAddDeleteClick.flatMap { position: Int ->
            val item = adapterMutableList.value?.list?.get(position)
            // && binds tighter than ||, so the sheet opens when the row is not in the cart and is
            // either a donation or has survey questions.
            if (item != null && item.isDonation && item.cartRes == R.drawable.ic_cart_add || item?.payload?.hasSurveyQuestions == true && item.cartRes == R.drawable.ic_cart_add) {
                // The sheet gets the position, the user identity from headers, the full StoreItem
                // payload and merchant keys, and flags to override back press and use the bus;
                // StoreVM's bus stream later handles the result.
                val bundle = Bundle().apply {
                    putInt("EXTRA_POSITION", position)
                    putParcelable("EXTRA_ITEM_USER", ItemUser(userId = headers!!.userId.toString(), firstName = headers!!.firstName, lastName = headers!!.lastName, displayName = headers!!.displayName))
                    putParcelable("EXTRA_DATA", item.payload!!)
                    putString("EXTRA_MERCHANT_CODE", headers!!.xMerchantApiKry)
                    putString("EXTRA_CUSTOMER_KEY", headers!!.customerKey)
                    putString("EXTRA_CODE", item.payload.code ?: "")
                    putBoolean("EXTRA_OVERRIDE_BACK_PRESS", true)
                    putBoolean("EXTRA_USER_RX_BUS", true)
                }

                val fragment = ItemSurveyBottomSheet()
                return@flatMap Observable.just(BottomSheetData(fragment, "DonationsBottomSheet", bundle))
            } else {
                // Non-sheet path: the tapped row is captured before the request so its pre-toggle
                // icon decides add versus delete and the count change.
                val clicked = item!!
                return@flatMap getAddDeleteObservable(clicked)
                    .map<Data> {
                        // The row is read again at the same position after the request, since the
                        // list may have been replaced while it was in flight.
                        val item = if (adapterMutableList.value?.list != null) adapterMutableList.value!!.list[position] else null
                        val cartNumber = cartItems.getLastCartSize()
                        // The count is computed before the flip because both read clicked.cartRes,
                        // normally the same object as item; flipping first would reverse the
                        // +1/-1.
                        val newNumber = if (item == null) {
                            cartNumber
                        } else if (clicked.cartRes == R.drawable.ic_cart_add) {
                            cartNumber + 1
                        } else {
                            cartNumber - 1
                        }
                        item?.cartRes = if (clicked.cartRes == R.drawable.ic_cart_add) R.drawable.ic_cart_remove else R.drawable.ic_cart_add
                        if (clicked.isDonation) {
                            val item = if (adapterMutableList.value?.list != null) adapterMutableList.value!!.list[position] else null
                            if (item != null) {
                                // Reads the icon after the flip: ic_cart_remove now means the item
                                // is in the cart, so a donation shows the remove text.
                                val newNumber1 = adapterMutableList.value?.list?.get(position)?.cartRes == R.drawable.ic_cart_remove
                                val newValue = if (newNumber1) resources.getString(R.string.remove) else resources.getString(R.string.donate)
                                item.price = newValue
                            }
                        }
                        updateCartItemNumbers(newNumber)
                        DataList().apply {
                            // Clears srollToTop on the shared AdapterData so a toggle does not
                            // jump the list to the top.
                            add(adapterMutableList.value!!.apply { srollToTop = false })
                        }
                    }.onErrorReturn {
                        // Failures become a snack error, which onSubscribe turns into
                        // resetEndlessListener true.
                        OnError(ErrorSnack(), it)
                    }.offToMainThread()
            }


        }

        // Opens the single-item screen with the row's item code ("" when absent) and its position.
        val onItemObservable: Observable<Data> = onItemClick.map {
            val bundle = Bundle().apply {
                val item = if (adapterMutableList.value?.list != null) adapterMutableList.value!!.list[it] else null
                putString("EXTRA_DATA", item?.payload?.code ?: "")
                putInt("EXTRA_POSITION", it)
            }
            ToSingleStore(bundle)

        }
        // Opens the cart with merchant keys and user id taken from headers, which must already be
        // loaded.
        val onCartClickObservable: Observable<Data> = onCartClick.map() {
            val bundle = Bundle().apply {
                putString("EXTRA_CUSTOMER_KEY", headers!!.customerKey)
                putString("EXTRA_MERCHANT_CODE", headers!!.xMerchantApiKry)
                putString("EXTRA_USER_ID", headers!!.userId)
            }
            ToCart(bundle)
        }

        // The bus reload-tabs action becomes Refresh, and onSubscribe reloads page 0 in response.
        // Any other value becomes NoOp.
        val rxBusRefreshObservable: Observable<Data> = rxBus.publisIntSubject.map {
            if (it != null && it == RxBus.ACTION_RELOAD_MAIN_TABS) {
                Refresh
            } else {
                NoOp()
            }
        }

        list.add(initPublisherObservable)
        list.add(onAddDeleteClickObservable)
        list.add(onItemObservable)
        list.add(rxBusObservable)
        list.add(onCartClickObservable)
        list.add(rxBusRefreshObservable)
        return list
    }

    /**
     * ic_cart_add on the row means the item is not in the cart, so it is added; any other icon
     * deletes it. Both calls send the same payload mapping, so payload must be non-null.
     */
    private fun getAddDeleteObservable(item: AdapterItem): Observable<StoreItem> {
        var addDelObs: Observable<StoreItem>
        if (item?.cartRes == R.drawable.ic_cart_add) {
            addDelObs = storeInteractor.addToCart(headers!!.xMerchantApiKry, headers!!.merchantCode, headers!!.customerKey, item.payload!!.mapToAddTOCartRemote(headers!!.userId.toString(), headers!!.firstName, headers!!.lastName, null))
        } else {
            addDelObs = storeInteractor.deleteFromCart(headers!!.xMerchantApiKry, headers!!.merchantCode, headers!!.customerKey,  item.payload!!.mapToAddTOCartRemote(headers!!.userId.toString(), headers!!.firstName, headers!!.lastName, null))
        }
        return addDelObs
    }

    /**
     * Applies each emitted Data on the view side: list and state LiveData, the bottom sheet,
     * navigation, or announcement status.
     */
    override fun onSubscribe(data: Data) {
        if (data is Refresh) {
            onRefresh()
        }
        else if (data is BottomSheetData) {
            _showBottomSheet.value = data
        } else if (data is ViewState) {
            // Clears the error and empty layouts only when hasSelectedWorkspace is set.
            if (data.hasSelectedWorkspace) {
                hideErrorLayout()
                hideEmptyState()
            }
        } else if (data is RefreshData) {
            // Reloads page 0 without clearing the list first; page 0 handling in the zip replaces
            // the rows anyway.
            _resetEndlessListener.value = false

            onLoadMore(0)
        } else if (data is AdapterData) {
            hideEmptyState()
            hideErrorLayout()
            adapterMutableList.value = data
        } else if (data is OnError) {
            if (data.error is ErrorSnack) {
                // Only snack errors are handled in this branch; error-layout errors get no action
                // here.
                _resetEndlessListener.value = true
            }
        } else if (data is EmptyStateData) {
            isEmptyState.value = data
        } else if (data is ResetData) {
            _resetEndlessListener.value = false

            // An empty list with scroll-to-top set, so the next load starts from a clean view.
            adapterMutableList.value = AdapterData(ArrayList(), true)
        } else if (data is ToSingleStore) {
            _navigation.value = NavigationCommand.To(R.id.store_single_fragment, data.bundle, false, R.id.nav_host_bottom_nav_fragment)
        } else if (data is ToCart) {
            _navigation.value = NavigationCommand.To(R.id.my_cart, data.bundle, false, R.id.nav_host_bottom_nav_fragment)
        } else if (data is CheckAnnouncements) {
            // The status callback result is pushed into the other announcement holder's LiveData.
            announcementMessages.checkStatus {
                announcmentMessages.liveData.value = it
            }
        }
    }

    /**
     * A refresh is a page-0 load.
     */
    override fun onRefresh() {
        initData()
    }

    fun initData() {
        onLoadMore(0)
    }

    /**
     * Null input returns null, and callers replace it with an empty list. Each StoreItem is
     * changed to carry the current user as itemUser, and headers must be loaded.
     */
    internal fun createItems(items: List<StoreItem>?, cart: Cart): List<AdapterItem>? {
        if (items == null) return null
        return items.map {
            it.itemUser = ItemUser(userId = headers!!.userId.toString(), firstName = headers!!.firstName, lastName = headers!!.lastName)

            // An item counts as in the cart when any merchant group holds a cart item with the
            // same code and the same user id. The same code saved for another user does not count.
            val getInCart = (cart?.merchantCartItems?.firstOrNull { merchantItems ->
                merchantItems?.cartItems?.any { ci ->
                    ci?.code == it?.code && ci?.itemUser?.userId == headers!!.userId.toString()
                } ?: false
            } != null)
            // The type string "user" marks a donation: its price shows the donate or remove text,
            // and other items show the formatted price. Only assigned == false gets
            // rounded_blue_shape; true or null gets the light variant, while assignedToYou treats
            // null as false.
            AdapterItem(
                it.id,
                "TYPE_CART_ITEM",
                it.activeImagePath ?: "",
                cartRes = if (getInCart) R.drawable.ic_cart_remove else R.drawable.ic_cart_add,
                assignedToYou = it.assigned ?: false,
                backgroundSrc = if (it.assigned == false) R.drawable.rounded_blue_shape else R.drawable.rounded_blue_shape_light,
                itemType = it.itemType?.displayName ?: "",
                title = it.displayName ?: "",
                price = if (it.itemType?.itemTypeDefinitionModel?.typeDefinition?.type == "user") (if (getInCart) resources.getString(R.string.remove) else resources.getString(R.string.donate))
                else (it.activePrice?.displayFormattedAmount ?: ""),
                isDonation = it.itemType?.itemTypeDefinitionModel?.typeDefinition?.type == "user",
                payload = it
            )
        }
    }

    /**
     * Returns the cached headers when present. Otherwise it fetches sales info and user details
     * together and caches the result as it emits, so two loads started before that each fetch.
     */
    private fun getHeaders(): Observable<Headers> {
        if (headers != null)
            return Observable.just(headers!!)

        val obs0 = orderInteractor.getSalesInfo()
        val obs1 = userInteractor.getUserDetail()
        // The customer key is the uppercased stub plus the raw keycloakId. Missing api key, code,
        // id or display name become "".
        return Observable.zip(obs0, obs1) { salesInfo, user ->
            Headers(("$PERSON_STUB").toUpperCase(Locale.ROOT) + "${user.keycloakId}", salesInfo?.value?.apiKey ?: "",
                salesInfo?.value?.code ?: "", user.keycloakId ?: "", user.firstName, user.lastName, user.displayName ?: "").apply {
                headers = this
            }
        }
    }

    /**
     * Shows the loading indicator only for page 0, so later pages load without it.
     */
    fun onLoadMore(pageNum: Int) {
        _isLoading.value = pageNum == 0
        initPublisher.onNext(pageNum)
    }

    /**
     * Loading is switched on before the tap enters the add/delete stream.
     */
    override fun onAddDeleteClick(position: Int) {
        _isLoading.value = true
        onAddDeleteClick.onNext(position)
    }

    override fun onItemClick(position: Int) {
        onItemClick.onNext(position)
    }

    fun onCartClick() {
        onCartClick.onNext(Unit)
    }

    /**
     * Writes the shared cart size that the bus and add/delete paths read back through
     * getLastCartSize before their next ±1.
     */
    internal fun updateCartItemNumbers(number: Int) {
        cartItems.setCartSizeValue(number)
    }

    /**
     * Formats a count for display: 3 gives " (3)" and 0 gives "".
     */
    private fun getCartNumberString(cartSize: Int): String {
        return if (cartSize != 0) {
            " ($cartSize)"
        } else {
            ""
        }
    }
}
