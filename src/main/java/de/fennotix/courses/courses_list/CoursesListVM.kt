/*
 * Builds the course list screen's state from several input streams: subjects fed by the fragment
 * (load flag, search text, clicks, cart requests) are mapped to Data values in addObservable, and
 * onSubscribe turns each Data into LiveData updates or navigation. Loaded courses are kept in
 * originalList and re-filtered locally by the current keyword, so searching never refetches. Cart
 * size and cart navigation share one lazily built Headers value, fetched once from sales info and
 * user details. initData must run before search or item clicks produce a list, because both read
 * from what the load stream stored.
 */
package de.fennotix.courses.courses_list

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.courses.CoursesInteractor
import com.renvifen.api_common.interactors.order.OrderInteractor
import com.renvifen.api_common.interactors.store.StoreInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.api_common.models.Courses
import com.renvifen.app_common.di.CartItems
import com.renvifen.app_common.extensions.DombaEditorActionListener
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.utils.getDateCustom
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.EmptyStateData
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SetTextData
import com.renvifen.papercut.view_model.SnackData
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent

import de.fennotix.courses.R
import de.fennotix.courses.courses_list.controller.AdapterItem
import de.fennotix.courses.courses_list.controller.CoursesListener
import de.fennotix.courses.single_courses.SingleCoursesVM

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Implements CoursesListener for item taps and DombaEditorActionListener for the search field's
 * keyboard action; the injected interactors are only reached through the streams built in
 * addObservable.
 */
class CoursesListVM(
    val interactor: CoursesInteractor,
    val storeInteractor: StoreInteractor,
    val userInteractor: UserInteractor,
    val orderInteractor: OrderInteractor,
    val cartItems: CartItems,
    val rxBus: RxBus,
) : PapercutViewModel(), CoursesListener, DombaEditorActionListener {

    val initPublisher: PublishSubject<Boolean> = PublishSubject.create()
    val onSearch: PublishSubject<String> = PublishSubject.create()
    val checkPublisher: PublishSubject<Boolean> = PublishSubject.create()
    val onCartClickPublisher: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Holds the items currently on screen, possibly filtered, so click positions index into this
     * list and not into originalList.
     */
    val liveAdapterData: MutableLiveData<List<AdapterItem>> = MutableLiveData()
    val getCartSize: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Last unfiltered result from the interactor; handleData filters this copy whenever the
     * keyword changes.
     */
    var originalList: List<Courses> = emptyList()
    /**
     * Cached result of getHeaders; stays null until sales info and user details have both arrived
     * once.
     */
    private var headers: Headers? = null
    /**
     * Flag of the last load, compared in the init stream to skip a reload when the same flag is
     * sent again.
     */
    private var isAllActive = false

    private val onClick: PublishSubject<Int> = PublishSubject.create()
    protected var _scrollToTop: SingleLiveEvent<Unit> = SingleLiveEvent()
    val scrollToTop: LiveData<Unit>
        get() = _scrollToTop
    /**
     * Current search text; empty means no filtering in handleData.
     */
    private var keyWord = ""

    private val clearClick: PublishSubject<Unit> = PublishSubject.create()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {

        val initObservable = initPublisher.flatMap<Data> {
            // Only a changed flag triggers getCurrentTime, e.g. sending true twice loads once and
            // then yields NoOp.
            if (isAllActive != it) {
                isAllActive = it
                interactor.getCurrentTime(it).map { coursesList ->
                    originalList = coursesList
                    handleData(originalList)
                }
            } else {
                Observable.just(NoOp())
            }
        }.offToMainThread()
            .onErrorReturn { OnError(ErrorLayout, it) }


        // The keyword is stored before branching, so a later reload through the init stream is
        // filtered by it too.
        val searchObservable = onSearch.map<Data> { str ->
            keyWord = str
            if (originalList.isEmpty()) {
                EmptyStateData(
                    true,
                    description = resources.getString(R.string.default_empty_description)
                )
            } else {
                handleData(originalList)
            }
        }

        val clearObservable = clearClick.map<Data> { Clear }

        val onClickObservable = onClick.map<Data> { index ->
            if (headers?.userId == -1L ) {
                SnackData(R.string.user_competition_error, R.color.red_brick)
            } else {
                val bundle = Bundle()
                // The position refers to the shown list, so the course id is read from
                // liveAdapterData to match what the user tapped.
                bundle.putLong("EXTRA_DATA", liveAdapterData.value!![index].id)
                ToSingleCourses(bundle)
            }
        }

        // Rapid toggles within 300 ms collapse to the last value, which returns through Refresh in
        // onSubscribe to initData.
        val checkObservable = checkPublisher.debounce(300, TimeUnit.MILLISECONDS)
            .map<Data> { Refresh(it) }
            .offToMainThread()


        val getCartSizeObservable = getCartSize.flatMap<Data> {
            getHeaders().flatMap {
                storeInteractor.getCartItems(
                    it.xMerchantApiKry,
                    it.customerKey
                )
            }.map { cart ->
                val items = cart.merchantCartItems?.flatMap { merchantItems -> merchantItems.cartItems.orEmpty() }
                cartItems.setCartSizeValue(items?.size ?: 0)
                NoOp()
            }
        }.offToMainThread()
            .onErrorReturn { NoOp() }

        // onErrorReturn sits inside the flatMap, so a failed header fetch becomes NoOp without
        // ending the click stream.
        val onCartClickObservable = onCartClickPublisher.flatMap<Data> {
            getHeaders().map<Data> { header ->
                val bundle = Bundle()
                // Headers are fetched here if getCartSize has not filled them yet.
                bundle.putString("EXTRA_CUSTOMER_KEY", header.customerKey)
                bundle.putString("EXTRA_MERCHANT_CODE", header.xMerchantApiKry)
                bundle.putString("EXTRA_USER_ID", header.userId.toString())
                ToCart(bundle)
            }.onErrorReturn { NoOp() }
        }.offToMainThread()

        // Each bus value yields NoOp; ACTION_RELOAD_MAIN_TABS is also re-published on
        // publishSubject as ACTION_OPEN_COURSES.
        val rxBusObservable = rxBus.publisIntSubject.map<Data> {
            if (it == RxBus.ACTION_RELOAD_MAIN_TABS) {
                rxBus.publishSubject.onNext(Pair(RxBus.ACTION_OPEN_COURSES, Unit))
            }
            NoOp()
        }

        list.addAll(
            listOf(
                initObservable,
                searchObservable,
                clearObservable,
                onClickObservable,
                checkObservable,
                getCartSizeObservable,
                onCartClickObservable,
                rxBusObservable,
            )
        )

        return list
    }

    /**
     * Central dispatcher for every Data produced by the streams above; types not listed, such as
     * NoOp and OnError, fall through without effect here.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> {
                // A new list also scrolls to the top and clears any empty state shown before.
                liveAdapterData.value = data.list
                _scrollToTop.call()
                hideEmptyState()
            }
            is EmptyStateData -> {
                isEmptyState.value = data
            }
            is Clear -> {
                _setText.value = SetTextData(R.id.etSearch, "")
            }
            is ToSingleCourses -> {
                _navigation.value = NavigationCommand.To(
                    R.id.single_courses_fragment,
                    data.bundle,
                    actionNavHost = R.id.nav_host_bottom_nav_fragment
                )
            }
            is ToCart -> {
                _navigation.value = NavigationCommand.To(
                    R.id.my_cart,
                    data.bundle,
                    actionNavHost = R.id.nav_host_bottom_nav_fragment
                )
            }
            is Refresh -> {
                initData(data.isAllActive)
            }
            is BottomSheetData -> {
                _showBottomSheet.value = data
            }
            is SnackData -> {
                _showSnack.value = data
            }
        }
    }

    override fun onRefresh() {
        // Inverts the stored flag first, so the init stream sees a change and reloads with the
        // current flag.
        val current = isAllActive
        isAllActive = !current
        initData(current)
    }

    /**
     * Marks loading first, then lets the init stream decide whether the flag differs from
     * isAllActive and a reload is needed.
     */
    fun initData(isAllActive: Boolean) {
        _isLoading.value = true
        initPublisher.onNext(isAllActive)
    }

    /**
     * Returns the empty state both when nothing was loaded and when the keyword matches nothing,
     * so the screen shows one message for both.
     */
    private fun handleData(list: List<Courses>): Data {
        return if (list.isEmpty()) {
            EmptyStateData(
                true,
                description = resources.getString(R.string.default_empty_description)
            )
        } else {
            if (keyWord.isEmpty()) {
                AdapterData(list.map { createItems(it) })
            } else {
                val filteredList = arrayListOf<Courses>()
                // Matching is case-insensitive over name, organization, place and subtype, e.g.
                // keyword "yoga" keeps an event named "Morning Yoga"; null fields count as empty
                // text.
                originalList.forEach { item ->
                    if (item.eventName.contains(keyWord, true)
                        || item.organization.orEmpty().contains(keyWord, true)
                        || item.eventPlace.orEmpty().contains(keyWord, true)
                        || item.eventSubType.orEmpty().contains(keyWord, true)
                    ) {
                        filteredList.add(item)
                    }
                }

                if (filteredList.isEmpty()) {
                    EmptyStateData(
                        true,
                        description = resources.getString(R.string.default_empty_description)
                    )
                } else {
                    AdapterData(filteredList.map { createItems(it) })
                }
            }
        }
    }

    /**
     * Maps a course to its list row, replacing null optional fields with empty strings; the date
     * is formatted for the session locale.
     */
    fun createItems(it: Courses) = AdapterItem(
        id = it.eventId,
        title = it.eventName,
        description = it.eventPlace.orEmpty(),
        type = it.eventSubType.orEmpty(),
        organisation = it.organization.orEmpty(),
        date = getDateCustom(it.eventDateFrom, 2, UserSessionManager.getLocale()),
        status = it.eventParticipantStatus.orEmpty(),
        color = it.statusBadgeColor.orEmpty(),
    )

    override fun onClick(position: Int) {
        onClick.onNext(position)
    }

    fun clearSearch() {
        clearClick.onNext(Unit)
    }

    fun initBindingsObservables(observer: InitialValueObservable<TextViewTextChangeEvent>) {
        // skipInitialValue keeps the field's current text from starting a search on subscribe, and
        // the 400 ms debounce sends one search per typing pause.
        addMediumDisposable(
            observer.skipInitialValue().debounce(400, TimeUnit.MILLISECONDS)
                .map {
                    it.text.toString()
                }.offToMainThread()
                .subscribe {
                    onSearch.onNext(it)
                }
        )
    }

    fun triggerCheck(isAllActive: Boolean) {
        checkPublisher.onNext(isAllActive)
    }

    override fun onEditorAction(viewId: Int, actionId: Int): Boolean {
        // Returning true marks the editor action as handled after hiding the keyboard.
        _hideKeyboard.call()
        return true
    }

    fun getCartSize() {
        getCartSize.onNext()
    }

    // Builds the request headers once from sales info and user details, then reuses them.
    private fun getHeaders(): Observable<Headers> {
        // On the first call both requests run and zip waits for the pair; later calls reuse the
        // stored value.
        return if (headers == null) {
            val getSaleInfoObservable = orderInteractor.getSalesInfo()
            val getUserDetail = userInteractor.getUserDetail()
            // The customer key is the uppercased PERSON_STUB followed by keycloakId; a missing API
            // key becomes an empty string and a missing personId becomes -1L.
            Observable.zip(getSaleInfoObservable, getUserDetail,
                { saleInfo, member ->
                    headers = Headers(
                        SingleCoursesVM.PERSON_STUB.uppercase() + member.keycloakId,
                        saleInfo?.value?.apiKey ?: "",
                        member.personId ?: -1L
                    )
                    headers!!
                })
        } else {
            Observable.just(headers!!)
        }
    }

    fun onCartClick() {
        onCartClickPublisher.onNext()
    }

}
