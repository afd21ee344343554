/*
 * Loads the signed-in user's orders page by page, filters them by a debounced search keyword and
 * turns each order into a row for the list adapter. Requests reach initPublisher from onLoadMore,
 * onRefresh, the search binding or RefreshData. Because switchMap is used, a newer request drops
 * any response still pending. The user and the sales info are fetched once and then cached.
 * addObservable maps results, clicks and bus events to Data values, and onSubscribe applies each
 * kind to LiveData: rows, empty state, errors, navigation or search text.
 */
package de.fennotix.settings.my_orders

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.order.NullWrapper
import com.renvifen.api_common.interactors.order.OrderInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.api_common.models.Checkout
import com.renvifen.api_common.models.Member
import com.renvifen.api_common.models.PaginatedListData
import com.renvifen.api_common.models.SalesInfo
import com.renvifen.app_common.utils.formatDate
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
import com.renvifen.papercut.view_model.SetTextData
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import de.fennotix.settings.R
import de.fennotix.settings.my_orders.controller.AdapterItem
import de.fennotix.settings.my_orders.controller.MyOrdersControllerListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

const val REFRESH_WORKSPACE = 1231313
/**
 * Fallback status colour for an order whose status carries none; createItem repeats the same
 * literal.
 */
const val COLOR_TRANSPARENT = "00FFFFFF"
/**
 * Bundle keys for checkout navigation. The click mapping in addObservable writes these same
 * strings as literals, so renaming one means changing both places.
 */
const val EXTRA_MERCHANT_CODE = "EXTRA_MERCHANT_CODE"
const val EXTRA_CUSTOMER_KEY = "EXTRA_CUSTOMER_KEY"
const val EXTRA_ORDER = "EXTRA_ORDER"

class MyOrdersVM(
    val ordersInteractor: OrderInteractor,
    val userInteractor: UserInteractor,
    val rxBus: RxBus
) : PapercutViewModel(), MyOrdersControllerListener {
    /**
     * Starts with no workspace error, empty text and the clear-search X hidden; only showX changes
     * later, through the search binding.
     */
    val viewState = MutableLiveData(ViewState(false, "", false))
    /**
     * Carries adapter positions from onItemClick; each position is resolved against
     * liveAdapterData when mapped.
     */
    private val clickPublisher: PublishSubject<Int> = PublishSubject.create()
    private val clearClick: PublishSubject<Unit> = PublishSubject.create()
    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // bus event 1231313 requests a reload of the order list
        list.add(rxBus.publishSubject.map {
            // Every other bus event maps to NoOp, so it passes through with no effect.
            if (it.first == REFRESH_WORKSPACE) {
                Refresh
            } else {
                NoOp()
            }
        })
        list.add(initPublisher.switchMap { params ->
            val page = params.page
            // zip waits for both sources. After the first success, getUser and getSalesInfo answer
            // from the cached fields without a network call.
            Observable.zip(getUser(), getSalesInfo()) { t1, t2 -> Pair(t1, t2) }
                .flatMap {
                    loggedUserKey = it.first
                    salesInfo = it.second?.value

                    // For a keycloakId of "abc" the customer list is "Person_abc". A missing
                    // apiKey is sent as an empty string.
                    val observable: Observable<PaginatedListData<Checkout>> =
                        getObservable(
                            page,
                            "Person_${loggedUserKey!!.keycloakId}",
                            salesInfo!!.apiKey ?: "",
                        )

                    observable
                }.map<Data> {
                    // Only an empty first page produces the empty state: a DataList with an empty
                    // AdapterData to clear the rows, plus the no_orders_found message. An empty
                    // later page goes to the else branch and yields an empty AdapterData, which
                    // only removes the loader row.
                    if (it.result?.isEmpty() == true && page == 0) {
                        val result: DataList = DataList()
                        result.add(AdapterData(arrayListOf(), page))
                        result.add(
                            EmptyStateData(
                                true,
                                resources.getString(R.string.no_orders_found),
                                ""
                            )
                        )
                        result
                    } else {
                        val adapterDataList: ArrayList<AdapterItem> =
                            arrayListOf()

                        val result: List<Checkout> = it.result ?: arrayListOf()

                        createAdapterItems(
                            adapterDataList,
                            result
                        )

                        val result2: AdapterData =
                            AdapterData(adapterDataList, page)
                        result2
                    }
                }.onErrorReturn {
                    OnError(
                        if (page == 0) {
                            ErrorLayout
                        } else {
                            ErrorSnack()
                        }, it
                    )
                }.offToMainThread()
        })

        //clicks
        list.add(clickPublisher.map {
            // The position indexes liveAdapterData directly, so it must match the list the adapter
            // shows, including the loader row. Null customer or merchant codes are stored as empty
            // strings.
            val bundle = Bundle().apply {
                liveAdapterData.value!![it].payload?.customerCode.let { cc ->
                    putString(
                        "EXTRA_CUSTOMER_KEY",
                        cc ?: ""
                    )
                }
                liveAdapterData.value!![it].payload?.merchantCode.let { cc ->
                    putString(
                        "EXTRA_MERCHANT_CODE",
                        cc ?: ""
                    )
                }
                putParcelable("EXTRA_ORDER", liveAdapterData.value!![it].payload)
            }

            ToCheckout(bundle)
        })

        //clearClick
        list.add(clearClick.map {
            Clear
        })
        return list
    }

    /**
     * SingleLiveEvent delivers each value once. true is sent from onRefresh and after a failed
     * later page; false is sent before a search or RefreshData reload.
     */
    protected val _resetEndlessListener: SingleLiveEvent<Boolean> = SingleLiveEvent()
    fun getResetEndlessListener(): LiveData<Boolean> {
        return _resetEndlessListener
    }

    val liveAdapterData = MutableLiveData<MutableList<AdapterItem>>()
    private val initPublisher: PublishSubject<Params> =
        PublishSubject.create()
    /**
     * Read by getObservable at request time, so every later page keeps the current filter.
     */
    private var keyword = ""

    @Suppress("PropertyName")
    private var params: Params = Params(0, "", "", "")
    private var salesInfo: SalesInfo? = null
    private var loggedUserKey: Member? = null

    override fun onSubscribe(data: Data) {
        when (data) {
            is BottomSheetData -> {
                _showBottomSheet.value = data
            }
            is Refresh -> {
                onRefresh()
            }
            is ToCheckout -> {
                _navigation.value = NavigationCommand.To(
                    actionId = R.id.checkout_fragment,
                    bundle = data.bundle,
                    actionNavHost = R.id.nav_host_bottom_nav_fragment
                )
            }
            is ViewState -> {
                viewState.value = data
            }
            is RefreshData -> {
                // Order matters: loading is shown and page 0 is requested first, then clearSearch
                // queues Clear to empty the search field.
                _resetEndlessListener.value = false
                _isLoading.value = true
                params.page = 0
                initPublisher.onNext(params)
                clearSearch()
            }
            is AdapterData -> {
                _isLoading.value = false
                hideEmptyState()
                hideErrorLayout()

                // Page 0 replaces the list. Later pages append: existing [A, B, loader] plus page
                // 1 [C] gives [A, B] + [C, loader] = [A, B, C, loader]. An empty page 1 only
                // strips the loader and leaves [A, B]. The trailing loader row is kept only while
                // pages keep returning items.
                if (data.page == 0 && data.list.isEmpty()) {
                    liveAdapterData.value?.clear()
                } else if (data.page == 0) {
                    liveAdapterData.value?.clear()

                    data.list.add(AdapterItem(type = "TYPE_LOADER"))
                } else if (data.page > 0) {
                    val adapterList = liveAdapterData.value!!

                    if (data.list.isNotEmpty()) {
                        if (adapterList.last().type == "TYPE_LOADER")
                            adapterList.removeAt(adapterList.lastIndex)

                        val lastItem = adapterList.last()

                        val check_for_header =
                            lastItem.memberName != lastItem.memberName
                        data.list.apply {
                            this.first().showHeader = check_for_header
                        }

                        data.list.add(AdapterItem(type = "TYPE_LOADER"))
                    } else if (adapterList.last().type == "TYPE_LOADER") {
                        adapterList.removeAt(adapterList.lastIndex)
                    }

                    adapterList.addAll(data.list)

                    data.list = adapterList
                }

                // Setting the value notifies observers. For later pages this is the same list
                // instance that was already stored, now extended.
                liveAdapterData.value = data.list
            }
            is OnError -> {
                // Layout errors only pass through here; the endless listener is reset just for
                // snack errors.
                if (data.error is ErrorSnack) {
                    _resetEndlessListener.value = true
                }
            }
            is EmptyStateData -> {
                hideErrorLayout()
                isEmptyState.value = data
            }
            is Clear -> {
                // Empties the etSearch view through the base class's _setText LiveData.
                _setText.value = SetTextData(R.id.etSearch, "")
            }
        }
    }

    private fun getObservable(
        page: Int,
        customerList: String,
        xMerchantApiKey: String,
    ): Observable<PaginatedListData<Checkout>> {
        return ordersInteractor.getOrders(
            page,
            searchTerm = keyword,
            customerList = customerList,
            xMerchantApiKey = xMerchantApiKey
        )
    }

    private fun getUser(): Observable<Member> {
        // Returns the cached member after the first load, so only the first request fetches user
        // details.
        return if (loggedUserKey != null) {
            Observable.just(loggedUserKey!!)
        } else {
            userInteractor.getUserDetail()
        }
    }

    private fun getSalesInfo(): Observable<NullWrapper<SalesInfo>> {
        return salesInfo?.let {
            Observable.just(NullWrapper(it))
        } ?: ordersInteractor.getSalesInfo()
    }

    /**
     * Sends true to the endless listener, then reloads from page 0 with the current keyword.
     */
    override fun onRefresh() {
        _resetEndlessListener.value = true
        onLoadMore(0)
    }

    /**
     * Overwrites the page of the shared params and emits it, and switchMap then cancels any load
     * still in flight.
     */
    fun onLoadMore(pageNum: Int) {
        params.page = pageNum
        initPublisher.onNext(params)
    }

    override fun onItemClick(position: Int) {
        clickPublisher.onNext(position)
    }

    fun initBindingsObservables(observer: InitialValueObservable<TextViewTextChangeEvent>) {
        addMediumDisposable(
            observer.skipInitialValue().debounce(400, TimeUnit.MILLISECONDS).map {
                it.text.toString()
            }.offToMainThread().subscribe {
                keyword = it
                // The state is mutated in place and then reassigned so that observers fire; the X
                // shows whenever the text is non-empty.
                viewState.value = viewState.value?.apply {
                    showX = it.isNotEmpty()
                }
                _resetEndlessListener.value = false
                onLoadMore(0)
            })
    }

    /**
     * Groups rows by the merchantCode+customerCode key and picks a background per row. For a page
     * of three orders sharing one key, index 0 gets the top drawable, index 2 (the last) gets the
     * bottom drawable and index 1 gets the plain one. visibleHeader stays false in every branch.
     */
    private fun createAdapterItems(
        list: MutableList<AdapterItem>,
        nextEventList: List<Checkout>
    ) {
        for ((index, item) in nextEventList.withIndex()) {
            val prevItemMerchantKey = if (index != 0) {
                "${nextEventList[index - 1].merchantCode}${nextEventList[index - 1].customerCode}"
            } else {
                ""
            }
            val nextItemMerchantKey = if (index >= nextEventList.lastIndex) {
                ""
            } else {
                "${nextEventList[index + 1].merchantCode}${nextEventList[index + 1].customerCode}"
            }

            val currItemMerchantKey = "${item.merchantCode}${item.customerCode}"

            var visibleHeader = false

            if (prevItemMerchantKey != currItemMerchantKey) {
                visibleHeader = false

                val key =
                    "${item.merchantCode}${item.customerCode}"

                if (index != 0 && (list[index - 1].merchantCode == "${item.merchantCode}${item.customerCode}")) {
                    createItem(
                        item,
                        R.drawable.back_holder_enceledus,
                        list,
                        visibleHeader
                    )
                } else if (index == 0) {
                    createItem(
                        item,
                        R.drawable.back_holder_enceledus_top,
                        list,
                        visibleHeader
                    )
                } else if (index == nextEventList.lastIndex) {
                    createItem(
                        item,
                        R.drawable.back_holder_enceledus_bottom,
                        list,
                        visibleHeader
                    )
                } else if (currItemMerchantKey != nextItemMerchantKey) {
                    createItem(
                        item,
                        R.drawable.back_holder_enceledus,
                        list,
                        visibleHeader
                    )
                } else {
                    createItem(
                        item,
                        R.drawable.back_holder_enceledus,
                        list,
                        visibleHeader
                    )
                }
            } else if (currItemMerchantKey != nextItemMerchantKey) {
                visibleHeader = false

                createItem(
                    item,
                    if (index == nextEventList.lastIndex) {
                        R.drawable.back_holder_enceledus_bottom
                    } else {
                        R.drawable.back_holder_enceledus
                    },
                    list,
                    visibleHeader
                )
            } else {
                visibleHeader = false

                createItem(
                    item,
                    if (index == nextEventList.lastIndex) {
                        R.drawable.back_holder_enceledus_bottom
                    } else {
                        R.drawable.back_holder_enceledus
                    },
                    list,
                    visibleHeader
                )
            }
        }
    }

    /**
     * Maps null fields to "" or to -1 for the id, and formats documentDate with the session
     * locale. The Checkout is kept as the payload so a click can put it into the checkout bundle.
     */
    private fun createItem(
        item: Checkout,
        backgroundId: Int,
        list: MutableList<AdapterItem>,
        visibleHeader: Boolean,
    ) {
        AdapterItem(
            "TYPE_ORDER_ITEM",
            item.id ?: -1,
            "${item.merchantCode}${item.customerCode}",
            "",
            item.orderNum ?: "",
            item.displayFormattedAmountTotal ?: "",
            item.orderStatusType?.displayName ?: "",
            item.orderStatusType?.color ?: "00FFFFFF",
            formatDate(
                item.documentDate ?: "",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                2,
                3,
                UserSessionManager.getLocale()
            ),
            item.customerName ?: "",
            item.merchantName ?: "",
            visibleHeader,
            backgroundId,
            item
        ).let {
            list.add(it)
        }
    }

    /**
     * Goes through clearClick so the reset reaches onSubscribe as Clear, like the other Data
     * values.
     */
    fun clearSearch() {
        clearClick.onNext(Unit)
    }

    fun onBackPress() {
        _backPress.call()
    }
}
