/*
 * Backs a screen that shows one registration. initData stores the title, id, position and headers,
 * then pushes the id into a subject. That subject's stream loads app config, user data, the cart
 * and preferences together, picks the matching registration, may fetch its order, and turns it
 * into label/value rows plus at most one action row. Separate subjects handle the header title,
 * order-action taps (which navigate to checkout with the loaded order) and add-to-cart taps (which
 * move the registration into or out of the cart). The fields filled by initData and by the load
 * are shared by every later stream, so initData has to run before any tap or refresh.
 */
package de.fennotix.registrations.single_register

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renvifen.api.models.Preferences
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.order.OrderInteractor
import com.renvifen.api_common.interactors.registrations.RegistrationsInteractor
import com.renvifen.api_common.interactors.settings.SettingsInteractor
import com.renvifen.api_common.interactors.store.StoreInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.api_common.models.Cart
import com.renvifen.api_common.models.Checkout
import com.renvifen.api_common.models.CoursePost
import com.renvifen.api_common.models.ItemUser
import com.renvifen.api_common.models.RegistrationItem
import com.renvifen.api_common.models.StoreItem
import com.renvifen.api_common.models.mapToAddTOCartRemote
import com.renvifen.app_common.di.CartItems
import com.renvifen.app_common.utils.getColorHexCode
import com.renvifen.app_common.utils.getDateCustom
import com.renvifen.app_common.utils.getDateCustomFormat
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import de.fennotix.registrations.R
import de.fennotix.registrations.registrations.Headers
import de.fennotix.registrations.single_register.ui.SingleRegisterListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

const val COLOR_TRANSPARENT = "00FFFFFF"
/**
 * Bundle keys for checkout navigation; the action stream writes the same strings as literals.
 */
const val EXTRA_CUSTOMER_KEY = "EXTRA_CUSTOMER_KEY"
const val EXTRA_MERCHANT_CODE = "EXTRA_MERCHANT_CODE"
const val EXTRA_ORDER = "EXTRA_ORDER"

/**
 * The interactors supply config, user, cart, preferences, registrations and orders; cartItems
 * receives the total cart count after each cart change.
 */
class SingleRegisterVM(
    val registrationsInteractor: RegistrationsInteractor,
    val settingsInteractor: SettingsInteractor,
    val authorisationInteractor: AuthorisationInteractor,
    val orderInteractor: OrderInteractor,
    val storeInteractor: StoreInteractor,
    val cartItems: CartItems,
    val userInteractor: UserInteractor,
) :
    PapercutViewModel() {

    /**
     * Told after each successful cart change, with the position given to initData and the new
     * cart.
     */
    var listener: SingleRegisterListener? = null
    /**
     * Set by initData and read with !! by the load, action and cart streams, so those streams
     * throw if they run first.
     */
    private var headers: Headers? = null
    /**
     * Filled only when the action is VIEW_ORDER or COMPLETE_ORDER and the order fetch succeeds;
     * otherwise it keeps its earlier value, null at first.
     */
    private var order: Checkout? = null
    /**
     * Stored as a side effect of the load; getCartActionObservable reads its date format with !!,
     * so adding to the cart needs a finished load.
     */
    var preferences: Preferences? = null

    /**
     * Each emitted id starts a full reload, though the matching step reads the id field rather
     * than the emitted value.
     */
    var initData: PublishSubject<Long> = PublishSubject.create()
    var createHeader: PublishSubject<String> = PublishSubject.create()

    /**
     * The current rows; the add-to-cart stream indexes into this list by tapped position and
     * changes the row in place.
     */
    var adapterData: MutableLiveData<List<AdapterItem>> = MutableLiveData()

    /**
     * Emits the adapter position of each tapped add-to-cart row.
     */
    val addToCartClick: PublishSubject<Int> = PublishSubject.create()
    /**
     * Emits the type string of each tapped action row.
     */
    private val onActionClick: PublishSubject<String> = PublishSubject.create()
    /**
     * Read once when the view model is built, so every row uses this locale for the view model's
     * whole life.
     */
    private val locale = UserSessionManager.getLocale()

    /**
     * Receives each HeaderViewState from onSubscribe.
     */
    var headerState: MutableLiveData<HeaderViewState> = MutableLiveData()

    /**
     * Builds four streams whose Data values are the kinds onSubscribe switches on. Error handling
     * sits inside each flatMap, so a failed load or cart call becomes an OnError value and the
     * outer subject keeps running.
     */
    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // The zip waits until all four sources have emitted. Preferences are kept in a field, and
        // the other three values travel on as a Triple.
        val initDataObservable = initData.flatMap {
            Observable.zip(
                settingsInteractor.appConfig(),
                authorisationInteractor.loadUserData(),
                storeInteractor.getCartItems(
                    headers!!.xMerchantApiKry,
                    headers!!.merchantCode,
                    headers!!.customerKey,
                ),
                userInteractor.getPreferences(true)
            ) { config, userModel, cart, prefs ->
                preferences = prefs
                Triple(config, userModel, cart)
            }
                .flatMap { triple ->
                    getObservable(triple.first.registrationItemsOnPersonalProfile,
                        triple.second.personId ?: -1)
                        .flatMap {
                            // Picks the registration whose registrationId equals the id field. If
                            // none matches, !! throws and the load ends in OnError with
                            // ErrorLayout. The personId falls back to -1 when the user has none.
                            registrationItem = it.firstOrNull { it.registrationId == id }!!
                            // Waits for the optional order fetch, then passes on the cart loaded
                            // earlier so the action row can check it.
                            Observable.zip(getOrderObservable(), Observable.just(triple.third)) { _, cart ->
                                cart
                            }
                        }
                }
                .map<Data> { cart ->
                    val resultList: ArrayList<AdapterItem> = arrayListOf()

                    //Organization name
                    val organizationNameTitle =
                        resources.getString(R.string.organization_name)
                    // The organization name and registration type rows are always added, with an
                    // empty value when the field is null; most other rows appear only when their
                    // field is present.
                    resultList.add(
                        AdapterItem(
                            TYPE_ORDINARY,
                            organizationNameTitle,
                            registrationItem!!.organizationName ?: ""
                        )
                    )

                    //OrganizationId
                    if (registrationItem!!.organizationId != null) {
                        val organizationIdTitle =
                            resources.getString(R.string.organization_id)
                        resultList.add(
                            AdapterItem(
                                TYPE_ORDINARY,
                                organizationIdTitle,
                                registrationItem!!.organizationId.toString()
                            )
                        )
                    }

                    //FIFA number
                    if (registrationItem!!.organizationFIFAId != null) {
                        val organizationFIFATitle =
                            resources.getString(R.string.organization_fifa_id)
                        resultList.add(
                            AdapterItem(
                                TYPE_ORDINARY,
                                organizationFIFATitle,
                                registrationItem!!.organizationFIFAId!!
                            )
                        )
                    }

                    //Parent organization
                    if (registrationItem!!.parentOrganizationName != null) {
                        val parentOrganizationTitle =
                            resources.getString(R.string.parent_organization)
                        resultList.add(
                            AdapterItem(
                                TYPE_ORDINARY,
                                parentOrganizationTitle,
                                registrationItem!!.parentOrganizationName!!
                            )
                        )
                    }

                    //Registration category
                    if (registrationItem!!.parentTypeName != null) {
                        val registrationCategoryTitle =
                            resources.getString(R.string.registration_category)
                        resultList.add(
                            AdapterItem(
                                TYPE_ORDINARY,
                                registrationCategoryTitle,
                                registrationItem!!.parentTypeName!!
                            )
                        )
                    }

                    //Registration type
                    val registrationTypeTitle =
                        resources.getString(R.string.registration_type)
                    resultList.add(
                        AdapterItem(
                            TYPE_ORDINARY,
                            registrationTypeTitle,
                            registrationItem!!.typeName ?: ""
                        )
                    )

                    //Discipline
                    if (registrationItem!!.disciplineName.isNullOrEmpty().not()) {
                        // Discipline and level are skipped when empty as well as when null.
                        val disciplineTitle =
                            resources.getString(R.string.discipline)
                        resultList.add(
                            AdapterItem(
                                TYPE_ORDINARY,
                                disciplineTitle,
                                registrationItem!!.disciplineName!!
                            )
                        )
                    }

                    //Level
                    if (registrationItem!!.levelName.isNullOrEmpty().not()) {
                        val levelTitle =
                            resources.getString(R.string.level)
                        resultList.add(
                            AdapterItem(
                                TYPE_ORDINARY,
                                levelTitle,
                                registrationItem!!.levelName!!
                            )
                        )
                    }

                    //Date from
                    val dateFrom =
                        resources.getString(R.string.date_from_dots)
                    // A missing dateFromLd is passed as an empty string, so the date-from row is
                    // always added; the date-to row is added only when dateToLd is set.
                    resultList.add(
                        AdapterItem(
                            TYPE_ORDINARY,
                            dateFrom,
                            getDateCustom(
                                registrationItem!!.dateFromLd ?: "",
                                "yyyy-MM-dd",
                                2,
                                locale
                            )
                        )
                    )

                    //Date to
                    if (registrationItem!!.dateToLd != null) {
                        val dateTo = resources.getString(R.string.date_to_dots)
                        resultList.add(
                            AdapterItem(
                                TYPE_ORDINARY,
                                dateTo,
                                getDateCustom(
                                    registrationItem!!.dateToLd!!,
                                    "yyyy-MM-dd",
                                    2,
                                    locale
                                )
                            )
                        )
                    }

                    //Price
                    if (registrationItem!!.price != null) {
                        val priceTitle =
                            resources.getString(R.string.price)
                        // Formats the price to two decimals using the default locale, then appends
                        // the currency. For example, price 12.5 with currency EUR gives "12.50
                        // EUR", or "12,50 EUR" where the locale uses a decimal comma.
                        resultList.add(
                            AdapterItem(
                                TYPE_ORDINARY,
                                priceTitle,
                                String.format("%.2f",
                                    registrationItem!!.price)  + " " + registrationItem!!.currency
                            )
                        )
                    }

                    //In status since
                    if (registrationItem!!.inStatusSinceUTC != null) {
                        val inStatusTitle =
                            resources.getString(R.string.in_status_since)
                        // This timestamp goes through the overload that takes no input pattern,
                        // unlike the date rows above.
                        resultList.add(
                            AdapterItem(
                                TYPE_ORDINARY,
                                inStatusTitle,
                                getDateCustom(registrationItem!!.inStatusSinceUTC!!,
                                    2,
                                    locale)
                            )
                        )
                    }

                    //Status
                    if (registrationItem!!.regStatus != null) {
                        val statusTitle =
                            resources.getString(R.string.status)
                        // The status row also carries a colour from getColorHexCode, which gets an
                        // empty string when the status has no colour.
                        resultList.add(
                            AdapterItem(
                                TYPE_STATUS,
                                statusTitle,
                                registrationItem!!.regStatus!!.name ?: "",
                                getColorHexCode(registrationItem!!.regStatus!!.color ?: "")
                            )
                        )
                    }

                    // At most one action row is added, chosen by an exact match on the action
                    // string; any other value adds no action row.
                    if (registrationItem!!.action == "COMPLETE_ORDER") {
                        resultList.add(
                            AdapterItem(
                                TYPE_ACTION_COMPLETE_ORDER,
                                "",
                                ""
                            )
                        )
                    } else if (registrationItem!!.action == "ADD_TO_CART") {
                        // isDelete tells whether the cart already holds this registration. The
                        // lookup takes the first merchant with a cart item whose referenceId
                        // equals registrationId as text (42 matches "42"), then that item;
                        // storeItem keeps the item for a later delete. Because both values come
                        // from the same lookup, isDelete true means storeItem is set.
                        resultList.add(
                            AdapterItem(
                                TYPE_ACTION_ADD_TO_CART,
                                "",
                                "",
                                isDelete = cart.merchantCartItems?.firstOrNull { merchant -> merchant.cartItems?.any { it.referenceId == registrationItem!!.registrationId.toString() } == true }?.cartItems?.firstOrNull { it!!.referenceId == registrationItem!!.registrationId.toString() } != null,
                                storeItem = cart.merchantCartItems?.firstOrNull { merchant -> merchant.cartItems?.any { it.referenceId == registrationItem!!.registrationId.toString() } == true }?.cartItems?.firstOrNull { it!!.referenceId == registrationItem!!.registrationId.toString() }
                            )
                        )
                    } else if (registrationItem!!.action == "VIEW_ORDER") {
                        resultList.add(
                            AdapterItem(
                                TYPE_ACTION_VIEW_ORDER,
                                "",
                                ""
                            )
                        )
                    }

                    AdapterData(resultList)
                }
                .offToMainThread()
                .onErrorReturn {
                    // Any failure in this load, including a missing registration, becomes OnError
                    // with ErrorLayout.
                    OnError(ErrorLayout, it)
                }
        }
        // Wraps each title in a HeaderViewState.
        val createHeaderObservable = createHeader.map<Data> {
            HeaderViewState(it)
        }
        // Only VIEW_ORDER and COMPLETE_ORDER taps produce output: a ToCheckout carrying the
        // customer key, the merchant code and the order fetched during the load. Any other action
        // returns an empty DataList.
        val onActionClickObservable = onActionClick.map<Data> {
            val data = DataList()
            if (it == TYPE_ACTION_VIEW_ORDER || it == TYPE_ACTION_COMPLETE_ORDER) {
                val bundle = Bundle()
                bundle.putString("EXTRA_CUSTOMER_KEY", headers!!.customerKey)
                bundle.putString("EXTRA_MERCHANT_CODE", headers!!.merchantCode)
                // order can be null here when the load did not fetch one.
                bundle.putParcelable("EXTRA_ORDER", order)
                data.add(ToCheckout(bundle))
            } else NoOp()
            data
        }
        // Reads the tapped row from adapterData and toggles it: a row not in the cart is added, a
        // row in the cart is deleted. On success, the count sent to cartItems is the sum of the
        // item lists across merchants; for example, lists of 2 and 3 give 5, and a null list
        // counts as 0.
        val addToCartObservable = addToCartClick.flatMap { position ->
            val item = adapterData.value!![position]
            getCartActionObservable(item.isDelete.not(),
                item.storeItem,
                registrationItem!!)
                .map<Data> { cart ->
                    cartItems.setCartSizeValue(cart.merchantCartItems?.sumOf { it.cartItems?.size ?: 0 } ?: 0)
                    // isDelete and storeItem are recomputed from the returned cart with the same
                    // lookup as in the load, so the next tap on this row does the opposite action.
                    item.isDelete = cart.merchantCartItems?.firstOrNull { merchant -> merchant.cartItems?.any { it.referenceId == registrationItem!!.registrationId.toString() } == true }?.cartItems?.firstOrNull { it!!.referenceId == registrationItem!!.registrationId.toString() } != null
                    item.storeItem = cart.merchantCartItems?.firstOrNull { merchant -> merchant.cartItems?.any { it.referenceId == registrationItem!!.registrationId.toString() } == true }?.cartItems?.firstOrNull { it!!.referenceId == registrationItem!!.registrationId.toString() }
                    // this.position is the view model's field set by initData, not the tapped
                    // adapter position, because a lambda does not rebind this.
                    listener?.onActionChange(this.position, cart)
                    // The same list object, with its row changed in place, is wrapped again so
                    // that onSubscribe reassigns adapterData and its observers are notified.
                    AdapterData(adapterData.value!!)
                }
                .onErrorReturn {
                    // Cart failures come out as ErrorSnack and leave the rows unchanged.
                    OnError(ErrorSnack(), it)
                }
                .offToMainThread()
        }
        list.add(initDataObservable)
        list.add(createHeaderObservable)
        list.add(onActionClickObservable)
        list.add(addToCartObservable)
        return list
    }

    /**
     * Emits Unit at once unless the action is VIEW_ORDER or COMPLETE_ORDER. For those two, it
     * fetches the order using the registration's merchantCode (or an empty string) and orderId (or
     * -1), stores the result in order, then emits Unit.
     */
    private fun getOrderObservable() =
        if ((registrationItem?.action == "VIEW_ORDER" || registrationItem?.action == "COMPLETE_ORDER").not())  Observable.just(
            Unit)
        else orderInteractor.getSingleOrder(registrationItem?.merchantCode ?: "", "", registrationItem?.orderId ?: -1)
            .flatMap {
                order = it
                Observable.just(
                    Unit)
            }

    /**
     * Sends each Data kind to its LiveData. ToCheckout becomes a navigation command to the
     * checkout fragment inside the bottom navigation host. Other kinds are ignored here.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is HeaderViewState -> headerState.value = data
            is AdapterData -> adapterData.value = data.list
            is ToCheckout -> _navigation.value = NavigationCommand.To(R.id.checkout_fragment,
                data.bundle,
                false,
                R.id.nav_host_bottom_nav_fragment)
        }
    }


    /**
     * Replays the last initData call with its saved values; throws if initData never ran, because
     * headers is still null.
     */
    override fun onRefresh() {
        initData(title, id, position, headers!!)
    }

    fun onDismiss() {
        _dismissDialog.call()
    }

    /**
     * Saved by initData so that onRefresh can replay the call.
     */
    var title = ""
    var id: Long = -1
    /**
     * Set during each load from the fetched list; read with !! by the row builder and by the cart
     * stream.
     */
    private var registrationItem: RegistrationItem? = null
    /**
     * The position passed in by the caller, not an adapter index; it is handed back through
     * listener.onActionChange.
     */
    private var position: Int = -1

    /**
     * The fields must be set before initData.onNext, because the load reads headers and id as soon
     * as the id arrives.
     */
    fun initData(
        title: String,
        id: Long,
        position: Int,
        headers: Headers,
    ) {
        this.title = title
        this.id = id
        this.position = position
        this.headers = headers

        createHeader.onNext(title)
        _isLoading.value = true
        initData.onNext(id)
    }

    /**
     * The config flag chooses between the two registration endpoints for the same person.
     */
    private fun getObservable(
        registrationItemsOnPersonalProfile: Boolean,
        personId: Long,
    ) =
        if (registrationItemsOnPersonalProfile)
            registrationsInteractor.getRegistrationItems(
                personId
            )
        else
            registrationsInteractor.getRegistrations(
                personId
            )

    fun onActionClick(action: String) = onActionClick.onNext(action)

    /**
     * Turns on loading before the cart stream runs.
     */
    fun onAddToCartClick(position: Int) {
        _isLoading.value = true
        addToCartClick.onNext(position)
    }

    /**
     * Adding posts a CoursePost built from the headers and the registration. Its reference is
     * registrationId as text. One text field is regBeName followed by the quoted id, for example
     * Licence "42", or a space and "42" when regBeName is null. The last field joins userId with
     * dateFromLd reformatted to the preferred date format. Deleting maps the stored storeItem with
     * the user id and blank fields.
     */
    private fun getCartActionObservable(
        isAddToCart: Boolean,
        storeItem: StoreItem?,
        payload: RegistrationItem,
    ): Observable<Cart> {
        return (if (isAddToCart)
            storeInteractor.addCourseToCart(headers!!.customerKey,
                CoursePost(ItemUser(headers?.userId?.toString(),
                    headers?.firstName,
                    headers?.lastName),
                    payload.price,
                    payload.currency,
                    payload.itemConfCode,
                    payload.guid,
                    payload.registrationId.toString(),
                    "${payload.regBeName ?: ""} \"${payload.registrationId}\"",
                    headers?.customerKey ?: "",
                    "${headers?.userId} - ${
                        getDateCustomFormat(payload.dateFromLd
                            ?: "",
                            "yyyy-MM-dd",
                            preferences!!.dateFormat,
                            locale)
                    }"))
        else storeInteractor.deleteFromCart(headers!!.customerKey,
            headers!!.merchantCode,
            storeItem!!.mapToAddTOCartRemote(headers!!.userId.toString(),
                "",
                "",
                null))
            )
    }

    /**
     * Row type strings that are stored in AdapterItem.type and compared by the action stream.
     */
    companion object {
        const val TYPE_ORDINARY = "TYPE_ACTION_BUTTON"
        const val TYPE_STATUS = "TYPE_ACTION_BUTTON"
        const val TYPE_ACTION_ADD_TO_CART = "TYPE_ACTION_ADD_TO_CART"
        const val TYPE_ACTION_VIEW_ORDER = "TYPE_ACTION_VIEW_ORDER"
        const val TYPE_ACTION_COMPLETE_ORDER = "TYPE_ACTION_COMPLETE_ORDER"
    }

}
