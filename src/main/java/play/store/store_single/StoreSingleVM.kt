/*
 * Loads one store item with its prices and the user's cart, then turns them into header state and
 * list rows for the single-item screen, and handles its cart button. Two subjects drive two
 * streams. initData feeds the load stream, which fetches and caches headers and then zips item
 * detail, pricing and cart. onCartButtonClick feeds the cart stream, which either opens a survey
 * sheet or adds or removes the item. A load must finish first, because the cart stream reads
 * viewState, storeItem and headers through non-null assertions. onSubscribe routes the emitted
 * Data values to LiveData, the bus or a back press.
 */
package play.store.store_single

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.order.OrderInteractor
import com.renvifen.api_common.interactors.store.StoreInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.api_common.models.ActivePrice
import com.renvifen.api_common.models.ItemUser
import com.renvifen.api_common.models.StoreItem
import com.renvifen.api_common.models.mapToAddTOCartRemote
import com.renvifen.app_common.utils.formatDate
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.galronix.eav_common.cart_survey.ui.ItemSurveyBottomSheet
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import play.store.store.R
import play.store.store.store.Headers
import play.store.store.store.PERSON_STUB
import play.store.store_single.controller.AdapterItem

/**
 * Sent as Back.action and published on the bus with the position, so listeners can tell an add
 * from a removal.
 */
const val ACTION_ADD = 23424
const val ACTION_REMOVE = 24212

class StoreSingleVM(
    val storeInteractor: StoreInteractor,
    val userInteractor: UserInteractor,
    val orderInteractor: OrderInteractor,
    val rxBus: RxBus,
) : PapercutViewModel() {

    /**
     * Replaced on each successful load and read by the cart stream and getAddDeleteObservable, so
     * it stays null until a load completes.
     */
    var storeItem: StoreItem? = null
    /**
     * Built once by getHeaders and reused afterwards, so refreshes and cart actions skip the sales
     * and user requests.
     */
    var headers: Headers? = null

    private val initPublisher: PublishSubject<String> = PublishSubject.create()
    private val onCartButtonPublisher: PublishSubject<Unit> = PublishSubject.create()

    val viewState = MutableLiveData<ViewState>()
    val adapterData = MutableLiveData<AdapterData>()

    /**
     * The load stream reads this field rather than the emitted value, so initData must set it
     * before emitting.
     */
    var code = ""
    private var customerKey: String = ""
    /**
     * Stays -1 until initData runs; it is sent in the survey sheet arguments and with the cart
     * action on the bus.
     */
    private var position = -1

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // onErrorReturn sits on the inner observable, so a failed load becomes an error layout
        // while the subject stays subscribed for later refreshes.
        val obs1 = initPublisher.flatMap {
            getHeaders()
                .flatMap {
                    // Emits only when all three requests succeed; a failure in any one fails the
                    // whole load.
                    Observable.zip(
                        storeInteractor.getStoreItemDetail(code),
                        storeInteractor.getPricing(code, headers!!.xMerchantApiKry),
                        storeInteractor.getCartItems(headers!!.xMerchantApiKry, headers!!.merchantCode, headers!!.customerKey)
                    ) { storeItem, pricing, cart ->
                        this.storeItem = storeItem
                        // Tags the item with the current user so that cart add and delete requests
                        // carry that user's identity.
                        this.storeItem!!.itemUser = ItemUser(headers!!.userId.toString(), headers!!.firstName, headers!!.lastName)
                        val data = DataList()
                        // Finds the merchant group holding this item for this user; for example, a
                        // cart item with the same code but another userId does not count, so the
                        // button offers adding.
                        val merchantCartItems =
                            cart.merchantCartItems?.firstOrNull{ mCartItems -> mCartItems.cartItems?.firstOrNull {cartItem ->
                                cartItem.code == storeItem.code && cartItem.itemUser?.userId == headers!!.userId.toString()
                            } != null }
                        // Items whose type definition is "user" are treated as donations, which
                        // hides the price and switches the button labels.
                        val isDonation = storeItem.itemType?.itemTypeDefinitionModel?.typeDefinition?.type == "user"

                        // Label choice: in cart plus donation gives remove_donation, in cart alone
                        // gives remove_from_cart, not in cart plus donation gives donate, and
                        // otherwise add_to_cart.
                        data.add(
                            ViewState(
                                storeItem.displayName ?: "",
                                if (isDonation) "" else storeItem.activePrice?.displayFormattedAmount ?: "",
                                resources.getString(
                                    if (merchantCartItems != null)
                                        if (isDonation) R.string.remove_donation else R.string.remove_from_cart
                                    else if (isDonation) R.string.donate else R.string.add_to_cart
                                ),
                                isDonation
                            )
                        )

                        data.add(
                            AdapterData(
                                createAdapterData(storeItem, pricing)
                            )
                        )

                        // The list holds the header state followed by the rows.
                        data
                    }
                }.map { it as Data }.offToMainThread()
                .onErrorReturn { OnError(ErrorLayout, it) as Data }
        }

        val obs2 = onCartButtonPublisher.flatMap {
            // Requires a completed load, because the branch below is chosen by comparing the
            // current button label text.
            val lastValue = viewState.value!!
            // Donations and items with survey questions open the survey sheet instead of changing the cart directly
            if ((lastValue.isDonation && lastValue.cartTitle == resources.getString(R.string.donate)) ||
                (storeItem?.hasSurveyQuestions == true && lastValue.cartTitle == resources.getString(R.string.add_to_cart))
            ) {
                // Packs the user, item, position and cart keys into the arguments for the survey
                // bottom sheet.
                val args = Bundle().apply {

                    putParcelable("EXTRA_ITEM_USER", ItemUser(headers!!.userId.toString(), headers!!.firstName, headers!!.lastName, headers!!.displayName))
                    putParcelable("EXTRA_DATA", storeItem)
                    putInt("EXTRA_POSITION", position)

                    putParcelable("EXTRA_DATA", storeItem)
                    putString("EXTRA_MERCHANT_CODE", headers!!.xMerchantApiKry)
                    putString("EXTRA_CUSTOMER_KEY", headers!!.customerKey)
                    putString("EXTRA_CODE", storeItem!!.code ?: "")

                    putBoolean("EXTRA_USER_RX_BUS", true)
                }
                Observable.just(
                    BottomSheetData(
                        ItemSurveyBottomSheet(),
                        "DonationsBottomSheet",
                        args
                    )
                )

            } else {
                // Any other label reaches here; remove_donation, for example, is not add_to_cart,
                // so it goes to deleteFromCart and ends as ACTION_REMOVE.
                getAddDeleteObservable(lastValue.cartTitle)
                    .map {
                        // Re-reads the label, which this stream has not changed, so the action
                        // matches the request that was sent.
                        Back(
                            if (viewState.value!!.cartTitle == resources.getString(R.string.add_to_cart))
                                ACTION_ADD
                            else ACTION_REMOVE
                        ) as Data
                    }
                    .onErrorReturn { OnError(ErrorSnack(), it) as Data }
                    .offToMainThread()
            }
        }

        list.add(obs1)
        list.add(obs2)
        return list
    }

    /**
     * Builds a header row first, then a label and one row per price only when prices exist; two
     * prices give four rows, and none gives only the header.
     */
    fun createAdapterData(it: StoreItem, pricingList: List<ActivePrice>): List<AdapterItem> {
        val list = arrayListOf<AdapterItem>()
        list.add(
            AdapterItem(
                -1,
                "SINGLE_HEADER",
                it.displayName ?: "",
                it.description ?: "",
                it.activeImagePath ?: ""
            ))
        if (pricingList.isNotEmpty()) list.add(AdapterItem(-1, "SINGLE_LABEL"))
        for (price in pricingList) {
            // Each date is formatted for the session locale, but its visibility comes from the raw
            // value, so an empty date is hidden rather than shown blank.
            list.add(
                AdapterItem(
                    price.id,
                    "SINGLE_PRICING",
                    price.description ?: "",
                    price = price.displayFormattedAmount ?: "",
                    validFrom = resources.getString(
                        R.string.valid_from,
                        formatDate(price.mobValidFrom ?: "",
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            2,
                            UserSessionManager.getLocale())
                    ),
                    isValidFromVisible = !price.mobValidFrom.isNullOrEmpty(),
                    validTo = resources.getString(
                        R.string.valid_to,
                        formatDate(price.mobValidTo ?: "",
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            2,
                            UserSessionManager.getLocale())
                    ),
                    isValidToVisible = !price.mobValidTo.isNullOrEmpty(),
                    quantity = resources.getString(R.string.quantity_holder, price.minQuantity)
                )
            )
        }
        return list
    }


    /**
     * Handles each Data type it recognises and ignores all others.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is ViewState -> viewState.value = data
            is AdapterData -> adapterData.value = data
            is Back -> {
                // Publishes before the back press so listeners get the position and action before
                // the screen closes.
                rxBus.publishTripple.onNext(Triple(position, data.action, Unit))
                _backPress.call()
            }
            is BottomSheetData -> {
                _showBottomSheet.value = data
            }
            else -> {}
        }
    }

    /**
     * Reloads with the stored code and position; cached headers are not fetched again.
     */
    override fun onRefresh() = initData(code, position)

    /**
     * Shows loading, then stores code and position before emitting, since the load stream reads
     * the fields.
     */
    fun initData(code: String, position: Int) {
        _isLoading.value = true
        this.code = code
        this.position = position
        this.initPublisher.onNext(code)
    }

    fun onCartButtonClick() {
        // Sets loading before the cart stream runs, which may open the sheet or send a cart
        // request.
        _isLoading.value = true
        onCartButtonPublisher.onNext(Unit)
    }

    /**
     * Chooses the request by comparing the button's label text; any label other than add_to_cart
     * deletes the item.
     */
    private fun getAddDeleteObservable(stringId: String): Observable<StoreItem> {
        return if (stringId == resources.getString(R.string.add_to_cart))
            storeInteractor.addToCart(headers!!.xMerchantApiKry, headers!!.merchantCode, headers!!.customerKey, storeItem!!.mapToAddTOCartRemote(headers!!.userId.toString(), headers!!.firstName, headers!!.lastName, null))
        else storeInteractor.deleteFromCart(headers!!.xMerchantApiKry, headers!!.merchantCode, headers!!.customerKey, storeItem!!.mapToAddTOCartRemote(headers!!.userId.toString(), headers!!.firstName, headers!!.lastName, null))
    }

    private fun getHeaders(): Observable<Headers> {
        return if (this.headers == null)
            // Fetches only when nothing is cached; missing api key or code become empty strings.
            Observable.zip(orderInteractor.getSalesInfo(), userInteractor.getUserDetail())
            { info, user ->
                headers = Headers(
                    PERSON_STUB.uppercase() + user.keycloakId,
                    info?.value?.apiKey ?: "",
                    info?.value?.code ?: "",
                    user.keycloakId ?: "",
                    user.firstName,
                    user.lastName,
                    user.displayName ?: ""
                )
                // Stores the result in the field as a side effect, so the load stream's later
                // headers!! reads succeed.
                headers!!
            }
        else Observable.just(this.headers!!)
    }

}
