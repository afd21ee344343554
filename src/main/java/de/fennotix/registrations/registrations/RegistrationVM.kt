/*
 * Drives the registrations screen by turning user events into screen Data: addObservable maps each
 * PublishSubject input to an Observable<Data>, and onSubscribe applies the results to LiveData the
 * view observes. Loading first gathers app config, user data, request headers and preferences,
 * then loads registrations and the cart and turns them into AdapterItems kept in originalList.
 * Search filters that list, clicks open a bottom sheet or the checkout screen, and cart actions
 * call the store and refresh each item's in-cart flag. Cart and checkout calls read the cached
 * headers and preferences with non-null assertions, so they need a finished load step first.
 */
package de.fennotix.registrations.registrations

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvifen.api.models.Preferences
import com.renvifen.api.models.UserModel
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.order.NullWrapper
import com.renvifen.api_common.interactors.order.OrderInteractor
import com.renvifen.api_common.interactors.registrations.RegistrationsInteractor
import com.renvifen.api_common.interactors.settings.SettingsInteractor
import com.renvifen.api_common.interactors.store.StoreInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.api_common.models.AppConfig
import com.renvifen.api_common.models.Cart
import com.renvifen.api_common.models.Checkout
import com.renvifen.api_common.models.CoursePost
import com.renvifen.api_common.models.ItemUser
import com.renvifen.api_common.models.Member
import com.renvifen.api_common.models.RegistrationItem
import com.renvifen.api_common.models.SalesInfo
import com.renvifen.api_common.models.StoreItem
import com.renvifen.api_common.models.mapToAddTOCartRemote
import com.renvifen.app_common.di.CartItems
import com.renvifen.app_common.extensions.DombaEditorActionListener
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.models.Pairs
import com.renvifen.app_common.utils.getColorHexCode
import com.renvifen.app_common.utils.getDateCustom
import com.renvifen.app_common.utils.getDateCustomFormat
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.EmptyStateData
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SetTextData
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import de.fennotix.registrations.R
import de.fennotix.registrations.controller.AdapterItem
import de.fennotix.registrations.controller.RegistrationAction
import de.fennotix.registrations.controller.RegistrationsListener
import de.fennotix.registrations.single_register.ui.SingleRegisterBottomSheet
import de.fennotix.registrations.single_register.ui.SingleRegisterListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit

val PERSON_STUB: String = "Person_"

class RegistrationVM(
    val registrationsInteractor: RegistrationsInteractor,
    val settingsInteractor: SettingsInteractor,
    val authorisationInteractor: AuthorisationInteractor,
    val orderInteractor: OrderInteractor,
    val userInteractor: UserInteractor,
    val storeInteractor: StoreInteractor,
    val cartItems: CartItems,
) : PapercutViewModel(), RegistrationsListener, DombaEditorActionListener,  SingleRegisterListener {

    /**
     * Cached after the first getHeaders or load run and reused afterwards. It stays null until
     * then, so every path using headers!! needs a completed load.
     */
    private var headers: Headers? = null
    /**
     * Set by each load run, and its dateFormat is needed when adding a course to the cart.
     */
    var preferences: Preferences? = null

    protected var _scrollToTop = SingleLiveEvent<Unit>()
    val scrollToTop: LiveData<Unit>
        get() = _scrollToTop

    /**
     * Session locale used for all date formatting on this screen.
     */
    private val locale: Locale = UserSessionManager.getLocale()

    val onSearch: PublishSubject<String> = PublishSubject.create()
    val initPublisher: PublishSubject<Unit> = PublishSubject.create()
    val onItemClick: PublishSubject<Int> = PublishSubject.create()
    val onActionClick: PublishSubject<Int> = PublishSubject.create()
    val addToCartClick: PublishSubject<Int> = PublishSubject.create()

    /**
     * Full unfiltered list from the last load. Search filters it, and updateData rewrites its
     * items' cart state.
     */
    var originalList = listOf<AdapterItem>()

    /**
     * Last search text. handleData reads it, so it is stored before filtering.
     */
    private var keyWord = ""
    private val clearClick: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Rows currently shown, which may be a filtered subset. Click positions index into this list,
     * not into originalList.
     */
    val liveAdapterData = MutableLiveData<List<AdapterItem>>()

    /**
     * Cart changes reported back by the single-registration bottom sheet, paired with the row
     * position.
     */
    val onActionChangePublisher = PublishSubject.create<Pairs<Int, Cart>>()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // Each initData emission starts a fresh load. Because flatMap keeps the outer subject
        // alive, the inner onErrorReturn turns a failed load into an error layout and later
        // refreshes still work.
        val initObservable = initPublisher.flatMap {
            val settingsObservable = settingsInteractor.appConfig()
            val authObservable = authorisationInteractor.loadUserData()
            val headersSource = getHeaders()
            val preferencesObs = userInteractor.getPreferences(true)
            // All four sources must emit before the combiner runs. Its side effects store headers
            // and preferences for later steps.
            Observable.zip(
                settingsObservable, authObservable, headersSource, preferencesObs,
                { appConfig: AppConfig, userModel: UserModel, headersResult: Headers, preferences: Preferences ->
                    headers = headersResult
                    this.preferences = preferences
                    Pair(appConfig, userModel)
                }).flatMap {
                // The app config flag chooses between the two registration endpoints. A missing
                // personId is sent as -1.
                val observable = getObservable(
                    it.first.registrationItemsOnPersonalProfile,
                    it.second.personId ?: -1L
                )
                // The cart request needs the headers stored by the zip above, so it can only be
                // built inside this flatMap.
                Observable.zip(
                    observable, storeInteractor.getCartItems(
                        headers!!.xMerchantApiKry,
                        headers!!.merchantCode, headers!!.customerKey
                    ),
                    BiFunction<List<RegistrationItem>, Cart, Pair<List<RegistrationItem>, Cart>> { result, items ->
                        Pair(result, items)
                    })
            }.map<Data> {
                // Converts each registration against the same cart, so every row knows whether it
                // is already in the cart.
                originalList = it.first.map { item -> createItems(item, it.second) }

                if (originalList.isEmpty()) {
                    EmptyStateData(
                        true,
                        resources.getString(R.string.empty_list_title),
                        resources.getString(R.string.default_empty_description)
                    )
                } else {
                    AdapterData(originalList)
                }
            }.offToMainThread()
                .onErrorReturn {
                    OnError(
                        ErrorLayout, it
                    )
                }
        }

        // Records the keyword and rebuilds the shown list. With nothing loaded it shows the empty
        // state instead of filtering.
        val searchObservable = onSearch.map<Data> {
            keyWord = it
            if (originalList.isEmpty()) {
                EmptyStateData(
                    true,
                    resources.getString(R.string.empty_list_title),
                    resources.getString(R.string.default_empty_description)
                )
            } else {
                handleData(originalList)
            }
        }

        val clearObservable = clearClick.map<Data> {
            Clear
        }

        // Opens the single-registration sheet for the tapped row, passing the cached headers as a
        // Parcelable. The view model registers itself as the sheet's listener, so cart changes
        // there come back through onActionChange.
        val itemClickObservable = onItemClick.map<Data> {
            val bundle = Bundle()
            val item = liveAdapterData.value!![it]
            bundle.putString("EXTRA_TITLE", item.title)
            bundle.putLong("EXTRA_ID", item.id)
            bundle.putInt("EXTRA_POSITION", it)
            bundle.putParcelable("EXTRA_DATA", headers)
            BottomSheetData(
                bottomSheetClass = SingleRegisterBottomSheet().apply {
                    setListener(this@RegistrationVM)
                },
                tag = SingleRegisterBottomSheet.getTAG(),
                bundle = bundle
            )
        }
        // Loads the order for the tapped row's registration and navigates to checkout with it. A
        // failure shows a snackbar and leaves the click stream running.
        val actionClickObservable = onActionClick.flatMap {
            getOrderObservable(liveAdapterData.value!![it].payload!!).map<Data> { order ->
                val bundle = Bundle()
                bundle.putString("EXTRA_CUSTOMER_KEY", headers!!.customerKey)
                bundle.putString("EXTRA_MERCHANT_CODE", headers!!.merchantCode)
                bundle.putParcelable("EXTRA_ORDER", order)
                ToCheckout(bundle)
            }.onErrorReturn {
                OnError(
                    ErrorSnack(), it
                )
            }
        }.offToMainThread()
        // A row whose isDelete is true is already in the cart, so the click removes it; otherwise
        // it adds it.
        val addToCartObservable = addToCartClick.flatMap {
            val item = liveAdapterData.value!![it]
            getCartActionObservable(!item.isDelete, item.store, item.payload!!).map<Data> { cart ->
                var count = 0
                cart.merchantCartItems?.forEach {
                    count += it.cartItems?.size ?: 0
                }
                cartItems.setCartSizeValue(count)
                updateData(
                    it,
                    cart
                )
            }.onErrorReturn {
                OnError(
                    ErrorSnack(), it
                )
            }.offToMainThread()
        }
        val onActionChangeObservable = onActionChangePublisher.map<Data> {
            updateData(
                it.first,
                it.second
            )
        }.offToMainThread()

        list.add(itemClickObservable)
        list.add(searchObservable)
        list.add(initObservable)
        list.add(actionClickObservable)
        list.add(clearObservable)
        list.add(addToCartObservable)
        list.add(onActionChangeObservable)
        return list
    }

    /**
     * AdapterData replaces the shown list and asks the view to scroll to the top. Only a non-empty
     * list hides the empty state, so an empty list leaves whatever empty state was set.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> {
                liveAdapterData.value = data.list
                _scrollToTop.call()
                if (data.list.isNotEmpty())
                    hideEmptyState()
            }
            is EmptyStateData -> isEmptyState.value = data
            is Clear -> _setText.value = SetTextData(R.id.etSearch, "")
            is BottomSheetData -> _showBottomSheet.value = data
            is ToCheckout -> _navigation.value = NavigationCommand.To(
                actionId = R.id.checkout_fragment,
                bundle = data.bundle,
                actionNavHost = R.id.nav_host_bottom_nav_fragment
            )
        }
    }
    /**
     * Builds the store request for adding or removing one registration, and relies on headers
     * being set.
     */
    private fun getCartActionObservable(
        addToCart: Boolean,
        storeItem: StoreItem?,
        payload: RegistrationItem
    ): Observable<Cart> {
        if (addToCart) {
            // The item label is the booking entity name followed by the quoted registration id;
            // for a name Course and id 42 that gives Course "42". The last field joins the user id
            // with dateFromLd converted from yyyy-MM-dd into the user's preferred date format.
            val coursePost = CoursePost(
                ItemUser(headers?.userId?.toString(), headers?.firstName, headers?.lastName),
                payload.price,
                payload.currency,
                payload.itemConfCode,
                payload.guid,
                payload.registrationId.toString(),
                "${payload.regBeName ?: ""} \"${payload.registrationId}\"",
                headers?.customerKey ?: "",
                "${headers?.userId} - ${
                    getDateCustomFormat(
                        payload.dateFromLd ?: "",
                        "yyyy-MM-dd",
                        preferences!!.dateFormat,
                        locale
                    )
                }"
            )
            return storeInteractor.addCourseToCart(headers!!.customerKey, coursePost)
        } else {
            // Removal sends the cart entry found for this row, so storeItem must be non-null
            // whenever isDelete is true.
            return storeInteractor.deleteFromCart(
                headers!!.customerKey,
                headers!!.merchantCode,
                storeItem!!.mapToAddTOCartRemote(headers!!.userId.toString(), "", "", null)
            )
        }
    }

    /**
     * The emptiness check uses the argument, while filtering reads originalList and keyWord
     * directly.
     */
    private fun handleData(it: List<AdapterItem>): DataList {
        val list = DataList()
        if (it.isEmpty()) {
            list.add(
                EmptyStateData(
                    true,
                    resources.getString(R.string.empty_list_title),
                    resources.getString(R.string.default_empty_description)
                )
            )
            list.add(AdapterData(listOf()))
        } else {
            if (keyWord.isEmpty()) {
                list.add(AdapterData(originalList))
            } else {
                // Case-insensitive match on title, description, price text or order text. For
                // example, keyword yoga keeps a row titled Yoga Basics.
                val filteredList = originalList.filter {
                    it.title.contains(keyWord, true) ||
                            it.description.contains(keyWord, true) ||
                            it.price.contains(keyWord, true) ||
                            it.orderText.contains(keyWord, true)
                }
                // No match sends an empty list, which clears the rows, plus the empty state
                // message.
                if (filteredList.isEmpty()) {
                    list.add(AdapterData(listOf()))
                    list.add(
                        EmptyStateData(
                            true,
                            resources.getString(R.string.empty_list_title),
                            resources.getString(R.string.default_empty_description)
                        )
                    )
                } else list.add(AdapterData(filteredList))
            }
        }
        return list
    }

    /**
     * Maps one registration to a row. A price of 12.5 with currency EUR becomes "12.50 EUR", and a
     * missing price gives an empty string.
     */
    fun createItems(item: RegistrationItem, cart: Cart): AdapterItem {
        return AdapterItem(
            item.registrationId,
            item.organizationName ?: "",
            item.typeName ?: "",
            if (item.price != null) "${String.format(
                "%.2f",
                item.price
            )} ${item.currency}" else "",
            item.regStatus?.name ?: "",
            if (item.dateToLd != null) "${
                getDateCustom(
                    item.dateFromLd ?: "",
                    "yyyy-MM-dd",
                    2,
                    locale
                )} - ${getDateCustom(
                item.dateToLd!!,
                "yyyy-MM-dd",
                2,
                locale
            )}" else
                getDateCustom(item.dateFromLd ?: "",
                    "yyyy-MM-dd",
                    2,
                    locale),
            item.regStatus?.name ?: "",
            item.organizationLogoPath ?: "",
            getColorHexCode(item.regStatus?.color ?: "") ?: "",
            cart.merchantCartItems?.firstOrNull { merchant ->
                merchant.cartItems?.any { cartItem -> cartItem.referenceId == item.registrationId.toString() } == true
            }?.cartItems?.firstOrNull { cartItem -> cartItem.referenceId == item.registrationId.toString() } != null,
            when (item.action) {
                "COMPLETE_ORDER" -> RegistrationAction.CompleteOrder
                "ADD_TO_CART" -> RegistrationAction.AddToCart
                else -> RegistrationAction.NoOp
            },
            item,
            cart.merchantCartItems?.firstOrNull { merchant ->
                merchant.cartItems?.any { cartItem -> cartItem.referenceId == item.registrationId.toString() } == true
            }?.cartItems?.firstOrNull { cartItem -> cartItem.referenceId == item.registrationId.toString() }
        )
    }

    private fun getObservable(
        keepRegistrationItems: Boolean,
        personId: Long
    ): Observable<List<RegistrationItem>> {
        // Chooses between the items endpoint and the registrations endpoint for the same person.
        return if (keepRegistrationItems) {
            registrationsInteractor.getRegistrationItems(personId)
        } else {
            registrationsInteractor.getRegistrations(personId)
        }
    }

    private fun getHeaders(): Observable<Headers> {
        // Fetches sales info and user details only once and answers from the cache after that.
        return if (headers == null) {
            Observable.zip(
                orderInteractor.getSalesInfoForRegistration(),
                userInteractor.getUserDetail(),
                BiFunction {
                        salesInfo: NullWrapper<SalesInfo>?,
                        user: Member ->
                    headers = Headers(
                        customerKey = "${user.customerBEName?.uppercase(Locale.getDefault()) ?: ""}_${user.keycloakId}",
                        xMerchantApiKry = salesInfo?.value?.apiKey ?: "",
                        merchantCode = salesInfo?.value?.code ?: "",
                        userId = user.personId ?: -1L,
                        firstName = user.firstName,
                        lastName = user.lastName,
                        displayName = user.displayName ?: ""
                    )
                    headers!!
                })
        } else {
            Observable.just(headers!!)
        }
    }

    override fun onRefresh() {
        initData()
    }

    fun initData() {
        // Shows loading before the load starts. The load ends by emitting either data or an error.
        _isLoading.value = true
        initPublisher.onNext()
    }

    override fun onClick(position: Int) {
        onItemClick.onNext(position)
    }

    override fun onActionClick(position: Int) {
        // Shows loading before the checkout order request starts.
        _isLoading.value = true
        onActionClick.onNext(position)
    }

    override fun addToCartClick(position: Int) {
        // Shows loading before the add or remove cart request starts.
        _isLoading.value = true
        addToCartClick.onNext(position)
    }

    fun initBindingsObservables(observer: InitialValueObservable<TextViewTextChangeEvent>) {
        // Ignores the field's initial text and waits 400 ms after the last keystroke before
        // searching. Typing a, ab, abc quickly therefore searches only abc.
        addMediumDisposable(observer.skipInitialValue().debounce(400, TimeUnit.MILLISECONDS)
            .map { it.text.toString() }
            .offToMainThread().subscribe {
                onSearch.onNext(it)
            })
    }

    fun clearSearch() {
        clearClick.onNext(Unit)
    }

    override fun onEditorAction(viewId: Int, actionId: Int): Boolean {
        // Hides the keyboard and returns true, so the editor action counts as handled.
        _hideKeyboard.call()
        return true
    }

    fun getActionBackground(action: String) : Int {
        return R.drawable.yellow_rounded
    }

    fun onBackClick() {
        _backPress.call()
    }

    override fun onActionChange(position: Int, cart: Cart) {
        onActionChangePublisher.onNext(Pairs(position, cart))
    }

    // Refreshes the cart state of every item from the given cart
    private fun updateData(position: Int, cart: Cart): AdapterData {
        // apply changes the existing AdapterItem objects in place. The shown list holds the same
        // objects, so both lists end up with the same cart state.
        originalList = originalList.map {
            it.apply {
                isDelete = cart.merchantCartItems?.firstOrNull { merchant ->
                    merchant.cartItems?.any { cartItem -> cartItem.referenceId == id.toString() } == true
                }?.cartItems?.firstOrNull { cartItem -> cartItem.referenceId == id.toString() } != null
                store = cart.merchantCartItems?.firstOrNull { merchant ->
                    merchant.cartItems?.any { cartItem -> cartItem.referenceId == id.toString() } == true
                }?.cartItems?.firstOrNull { cartItem -> cartItem.referenceId == id.toString() }
            }
        }
        // Needs a list to have been shown already, because it reads liveAdapterData with a
        // non-null assertion.
        return AdapterData(
            liveAdapterData.value!!.map {
                it.apply {
                    isDelete = cart.merchantCartItems?.firstOrNull { merchant ->
                        merchant.cartItems?.any { cartItem -> cartItem.referenceId == id.toString() } == true
                    }?.cartItems?.firstOrNull { cartItem -> cartItem.referenceId == id.toString() } != null
                    store = cart.merchantCartItems?.firstOrNull { merchant ->
                        merchant.cartItems?.any { cartItem -> cartItem.referenceId == id.toString() } == true
                    }?.cartItems?.firstOrNull { cartItem -> cartItem.referenceId == id.toString() }
                }
            }
        )
    }

    private fun getOrderObservable(registrationItem: RegistrationItem?): Observable<Checkout> {
        // A missing registration is sent as an empty merchant code and order id -1.
        return orderInteractor.getSingleOrder(
            registrationItem?.merchantCode ?: "",
            "", registrationItem?.orderId ?: -1L
        ).flatMap {
            Observable.just(it)
        }
    }
}
