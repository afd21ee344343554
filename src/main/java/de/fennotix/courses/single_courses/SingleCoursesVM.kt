/*
 * Runs the single-course screen as a set of Rx streams that the PapercutViewModel base subscribes
 * to: addObservable turns each trigger subject into a stream of Data, and onSubscribe routes each
 * result to LiveData, navigation or bottom sheets, or back into another subject. initData starts
 * the main load of participation, user, sales info, cart and preferences for a course. The cart,
 * checkout and survey streams then read the shared fields headers, userModel, participation,
 * preferences, surveyData and adapterData with !!. These fields must be filled before the user can
 * act. The triggers are PublishSubjects, so a value pushed before addObservable's streams are
 * subscribed is dropped.
 */
package de.fennotix.courses.single_courses

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.fennotix.eav_android.bottom_sheets.DescriptionBottomSheet
import com.renvifen.api.models.Preferences
import com.renvifen.api.models.UserModel
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.courses.CoursesInteractor
import com.renvifen.api_common.interactors.order.OrderInteractor
import com.renvifen.api_common.interactors.store.StoreInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.api_common.models.Cart
import com.renvifen.api_common.models.Participation
import com.renvifen.api_common.models.SingleCourses
import com.renvifen.api_common.models.StoreItem
import com.renvifen.api_common.models.mapToAddTOCartRemote
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.utils.getDateCustomFormat
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.PapercutViewModel
import com.galronix.eav_common.course_survey.ui.CourseSurveyBottomSheet
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import de.fennotix.courses.R
import de.fennotix.courses.courses_list.Headers
import de.fennotix.courses.courses_list.ToCart
import de.fennotix.courses.single_courses.controller.AdapterItem
import de.fennotix.courses.single_courses.controller.SingleCourseListener
import de.fennotix.courses.transition_status_list.CallTransactionStatusChange
import de.fennotix.courses.transition_status_list.ui.CourseTransitionListener
import de.fennotix.courses.transition_status_list.ui.CourseTransitionStatusListBottomSheet
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale

const val EXTRA_MERCHANT_CODE = "EXTRA_MERCHANT_CODE"
const val EXTRA_CUSTOMER_KEY = "EXTRA_CUSTOMER_KEY"
const val COLOR_TRANSPARENT = "00FFFFFF"
const val EXTRA_IS_FROM_COURSES = "EXTRA_IS_FROM_COURSES"
const val EXTRA_ORDER = "EXTRA_ORDER"
const val EXTRA_USER_ID = "EXTRA_USER_ID"

/**
 * Acts as the row listener, where clicks carry an adapter position. It also acts as the listener
 * of the transition-status sheet, so a status picked there comes back through onStatusChange.
 */
class SingleCoursesVM(
    val interactor: CoursesInteractor,
    val authorisationInteractor: AuthorisationInteractor,
    val orderInteractor: OrderInteractor,
    val storeInteractor: StoreInteractor,
    val userInteractor: UserInteractor,
    val rxBus: RxBus,
) : PapercutViewModel(), SingleCourseListener, CourseTransitionListener {
    /**
     * Starts with empty texts and a hidden badge. It is replaced as a whole each time a ViewState
     * passes through onSubscribe.
     */
    val viewState = MutableLiveData(ViewState("", "", "",false))
    /**
     * Every click position indexes into this list, so it must hold an AdapterData list before any
     * row stream fires.
     */
    val adapterData  = MutableLiveData<List<AdapterItem>>()
    private val clickPublisher = PublishSubject.create<Int>()
    private val validateCart = PublishSubject.create<StoreItem>()
    internal var userModel: UserModel? = null
    internal var participation: Participation? = null
    internal var preferences: Preferences? = null
    internal var headers: Headers? = null
    /**
     * The Boolean is the edit flag passed to the survey sheet. It is false from a plain survey tap
     * and true with a status change from the transition sheet.
     */
    private val onSurveyClick = PublishSubject.create<Pair<Boolean, CallTransactionStatusChange?>>()
    private val onChangeStatusClick = PublishSubject.create<Int>()
    private val onAddDeleteClick = PublishSubject.create<Int>()
    /**
     * Filled only from onSubscribe, after an AddDeleteCart from onAddDeleteClick has come back
     * through the base class.
     */
    private val addDeleteCart = PublishSubject.create<AddDeleteCart>()
    /**
     * Public so a caller can push directly, as onCartClick does.
     */
    val onCartClickPublisher = PublishSubject.create<Unit>()
    val getCartSize = PublishSubject.create<Unit>()
    private var onReadMoreClick = PublishSubject.create<Int>()
    internal var surveyData: SurveyData? = null
    /**
     * Stays -1 until initData runs. onRefresh and getSurveys read it.
     */
    private var courseId: Long = -1

    private val initPublisher: PublishSubject<Long> = PublishSubject.create()

    /**
     * Registers eleven streams. Each result reaches onSubscribe.
     */
    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // For each course id, zip waits for exactly one item from each of the five sources.
        // onErrorReturn sits inside flatMap, so a failed load becomes OnError(ErrorLayout) while
        // initPublisher stays subscribed for the next refresh.
        val init: Observable<Data> = initPublisher.flatMap {
            // getCart goes through fetchHeaders, so the first load also fills the cached headers
            // that the cart streams read later.
            Observable.zip(
                interactor.getMyParticipation(it),
                authorisationInteractor.getUserDetailsForTheApp(),
                orderInteractor.getSalesInfo(),
                getCart(),
                userInteractor.getPreferences(true)
            ) { participation, userModel, salesInfoWrapper, cart, preferences ->
                CourseDataObservable(this, it)(
                    participation,
                    userModel,
                    salesInfoWrapper,
                    cart,
                    preferences
                )
            }
                .flatMap { ObservableToSource(it) }
                .map(DataIdentity).offToMainThread()
                .onErrorReturn(InitObservableErrorMapper)
        }

        // A row without a payload still opens checkout, with empty customer and merchant codes and
        // a null order.
        val onCartItemClick: Observable<Data> = clickPublisher.map {
            val currentItem = adapterData.value!![it]
            val bundle = Bundle().apply {
                // These literal keys have the same values as the EXTRA_ constants above.
                putString("EXTRA_CUSTOMER_KEY", currentItem.payload?.customerCode ?: "")
                putString("EXTRA_MERCHANT_CODE", currentItem.payload?.merchantCode ?: "")
                putBoolean("EXTRA_IS_FROM_COURSES", true)
                putParcelable("EXTRA_ORDER", currentItem.payload)
            }
            ToCheckout(bundle)
        }

        // EXTRA_STATUS is added only when a status change came with the click. Without one, the
        // button text is empty.
        val onSurveyClick: Observable<Data> = onSurveyClick.map {
            val bundle = Bundle().apply {
                putString("EXTRA_TITLE", viewState.value!!.title)
                putParcelable("EXTRA_DATA", surveyData!!.survey)
                putLong("EXTRA_ID", courseId)
                putLong("EXTRA_SURVEY_ID", surveyData!!.surveyId)
                putLong("EXTRA_PERSONAL_ID", surveyData!!.personId)
                it.second?.let { it1 ->
                    putParcelable("EXTRA_STATUS", it1.statusTransactionUpdate)
                }
                putString("EXTRA_BUTTON_TEXT", it.second?.toStatus ?: "")
                putBoolean("EXTRA_CAN_BE_EDITED", it.first)

            }
            BottomSheetData(
                CourseSurveyBottomSheet(),
                "NoEditSurveyBottomSheet", bundle
            )
        }

        val onReadMoreClick: Observable<Data> = onReadMoreClick.map {
            BottomSheetData(
                DescriptionBottomSheet(),
                "ValueListBottomSheet",
                Bundle().apply {
                    putString("EXTRA_DATA", adapterData.value!![it].note)
                    putString("EXTRA_TITLE", resources.getString(R.string.notes))
                }
            )
        }

        // A row without a statusPayload yields NoOp. When the sheet is shown, the entity id falls
        // back to -1 if it is absent.
        val onChangeStatusClick: Observable<Data> = onChangeStatusClick.map {
            val currentItem = adapterData.value!![it]
            if (currentItem.statusPayload != null) BottomSheetData(
                CourseTransitionStatusListBottomSheet().also { bs ->
                    bs.listener = this
                },
                "TransitionStatusListBottomSheet",
                Bundle().apply {
                    putParcelableArrayList("EXTRA_DATA", ArrayList(currentItem.statusPayload!!.nextStatuses!!))
                    putLong("EXTRA_ID", adapterData.value!![it].statusPayload?.entityId ?: -1)
                }
            ) else NoOp()
        }

        // Bus values go through RxBusRefreshMapper, and only its Refresh leads to a reload, in
        // onSubscribe.
        val rxBusList: Observable<Data> = rxBus.publisIntSubject.map { RxBusRefreshMapper(it) }

        // Headers come first, either cached or fetched, because loading the cart size needs them.
        // Errors map to CartSizeErrorMapper's result.
        val onGetCartSize: Observable<Data> = getCartSize.flatMap {
            fetchHeaders().flatMap {
                CartSizeCartLoader(this)(it)
            }
                .map(CartSizeViewStateMapper(this))
        }
            .offToMainThread()
            .onErrorReturn(CartSizeErrorMapper)

        // An item with survey questions that is not yet in the cart must be validated first. For
        // example, hasSurveyQuestions true with ic_cart_add gives ValidateCart, while the same
        // item with ic_cart_remove gives AddDeleteCart, so removal skips validation.
        val onAddDeleteClick: Observable<Data> = onAddDeleteClick.map {
            val item = adapterData.value!![it]
            if (item.storeItemPayload?.hasSurveyQuestions == true && item.cartRes == R.drawable.ic_cart_add) ValidateCart(item.storeItemPayload) else AddDeleteCart(
                item,
                it
            )
        }

        // The error is caught per request, so a failed add or delete leaves this stream open for
        // the next click.
        val addDeleteCart: Observable<Data> = addDeleteCart.flatMap {
            getAddDeleteObservable(it.adapterItem)
                .map(AddDeleteCartResultMapper(this, it))
                .offToMainThread()
                .onErrorReturn(AddDeleteCartErrorMapper)
        }

        val onCartClick: Observable<Data> = onCartClickPublisher.map {
            val bundle = Bundle().apply {
                putString("EXTRA_CUSTOMER_KEY", headers!!.customerKey)
                putString("EXTRA_MERCHANT_CODE", headers!!.xMerchantApiKry)
                putString("EXTRA_USER_ID", headers!!.userId.toString())
            }
            ToCart(bundle)
        }

        // The Boolean result goes to ValidateCartMapper, which opens the item survey sheet only
        // when it is true. Errors become a snackbar.
        val validateCart: Observable<Data> = validateCart.flatMap {
            storeInteractor.validateCart(
                headers!!.customerKey,
                headers!!.xMerchantApiKry,
                it.mapToAddTOCartRemote(
                    headers!!.userId.toString(),
                    userModel!!.firstName,
                    userModel!!.lastName,
                    participation
                )
            )
                .map (ValidateCartMapper(this, it)).offToMainThread().onErrorReturn(ValidateCartErrorMapper)
        }

        list.add(init)
        list.add(onCartItemClick)
        list.add(onSurveyClick)
        list.add(onReadMoreClick)
        list.add(onChangeStatusClick)
        list.add(rxBusList)
        list.add(onGetCartSize)
        list.add(onAddDeleteClick)
        list.add(addDeleteCart)
        list.add(onCartClick)
        list.add(validateCart)

        return list
    }

    /**
     * Reads the cart with the merchant API key and the customer key from the headers.
     */
    private fun getCart(): Observable<Cart> {
        return fetchHeaders().flatMap {
            storeInteractor.getCartItems(it.xMerchantApiKry, it.customerKey)
        }
    }

    // Headers are built once from the sales info and user details, then reused
    private fun fetchHeaders(): Observable<Headers> {
        // When headers are cached they are replayed at once. Otherwise sales info and user detail
        // are zipped and the result is stored. The customer key is "PERSON_" plus keycloakId, so
        // keycloakId "abc" gives "PERSON_abc". A missing apiKey becomes "" and a missing personId
        // becomes -1.
        return headers.let { if (it == null)
            Observable.zip(orderInteractor.getSalesInfo(), userInteractor.getUserDetail()){
                    salesInfoWrapper, member ->
                Headers("${PERSON_STUB.uppercase(Locale.ROOT)}${member.keycloakId}",salesInfoWrapper?.value?.apiKey ?: "", member.personId ?: -1 )
                    .also {
                        headers = it
                    }
            } else Observable.just(it)
        }
    }

    /**
     * Uses the stored courseId, not the person. It checks whether this person has the course
     * survey and wraps the answer, survey and ids into SurveyData.
     */
    internal fun getSurveys(personId: Long) = interactor.getSurvey(courseId)
        .flatMap { survey ->
            interactor.hasSurvey(survey.id,  personId)
                .map(SurveyDataMapper(survey, personId))
        }

    /**
     * Data types not matched here are not handled in this method. AddDeleteCart and ValidateCart
     * are fed back into their request subjects with loading shown.
     */
    override fun onSubscribe(data: Data) {
        if (data is ViewState) {
            viewState.value = data
        } else if (data is AdapterData) {
            adapterData.value = data.list
        } else if (data is ToCheckout) {
            _navigation.value =
                NavigationCommand.To(R.id.checkout_fragment, data.bundle, false, R.id.nav_host_bottom_nav_fragment)

        } else if (data is BottomSheetData) {
            _showBottomSheet.value = data
        } else if (data is Refresh) {
            onRefresh()
        } else if (data is AddDeleteCart) {
            _isLoading.value = true
            addDeleteCart.onNext(data)
        } else if (data is RefreshCartSize) {
            getCartSize()
        } else if (data is ToCart) {
            _navigation.value =
                NavigationCommand.To(R.id.my_cart, data.bundle, false, R.id.nav_host_bottom_nav_fragment)
        } else if (data is ValidateCart) {
            _isLoading.value = true
            validateCart.onNext(data.storeItem)
        }
    }

    /**
     * Reloads with the last course id given to initData.
     */
    override fun onRefresh() {
        initData(courseId)
    }

    /**
     * The id is stored before the push so that later refreshes and survey lookups use it.
     */
    fun initData(courseId: Long) {
        this.courseId = courseId
        _isLoading.value = true
        initPublisher.onNext(courseId)
    }

    fun onBackClick() {
        _backPress.call()
    }

    /**
     * Items assigned to the user get the highlighted background. The cart icon comes from
     * getCartResValue.
     */
    internal fun createStoreItem(it: StoreItem, isAssignedItem: Boolean, cart: Cart, courses: SingleCourses) : AdapterItem {
        return AdapterItem(
            id = it.id,
            type = "TYPE_STORE_ITEM",
            productUrl = it.activeImagePath ?: "",
            cartRes = getCartResValue(it, cart),
            backgroundSrc = if (isAssignedItem) R.drawable.double_rounded_highlighted else R.drawable.double_rounded,
            assignedToYou = isAssignedItem,
            itemType = it.itemType?.displayName ?: "",
            title = it.displayName ?: "",
            price = it.activePrice?.displayFormattedAmount ?: "",
            merchant = it.merchant?.displayName ?: "",
            storeItemPayload = it,
            coursePayload = courses,
            )
    }

    /**
     * An item counts as in the cart only if some merchant cart item matches its id and code and
     * has an item user whose userId equals headers.userId as a string, for example 42 against
     * "42". Null lists count as not in the cart.
     */
    internal fun getCartResValue(storeItem: StoreItem, cart: Cart): Int {
        val isInCart = cart.merchantCartItems?.any { merchantCartItem ->
            merchantCartItem.cartItems?.any { item ->
                item.id == storeItem.id && item.code == storeItem.code && item.itemUser?.userId == headers!!.userId.toString()
            } ?: false
        } ?: false

        return if (isInCart) R.drawable.ic_cart_remove else R.drawable.ic_cart_add
    }

    /**
     * The icon decides the call: ic_cart_add adds, and any other value deletes. Both send the same
     * payload, with a note such as "42 - <course date in preferences' dateFormat>", where the date
     * is empty when the course has no dateTime.
     */
    private fun getAddDeleteObservable(item: AdapterItem): Observable<Cart> {
        return if (item.cartRes == R.drawable.ic_cart_add) {
            storeInteractor.addToCart(
                headers!!.customerKey,
                headers!!.xMerchantApiKry,
                item.storeItemPayload!!.mapToAddTOCartRemote(
                    userId = headers!!.userId.toString(),
                    firstName = userModel!!.firstName,
                    lastName = userModel!!.lastName,
                    participation,
                    "${headers?.userId} - ${
                        getDateCustomFormat(
                            item.coursePayload?.dateTime.orEmpty(),
                            format = preferences!!.dateFormat,
                            locale = UserSessionManager.getLocale()
                        )
                    }"
                )
            )
        } else {
            storeInteractor.deleteFromCart(
                headers!!.customerKey,
                headers!!.xMerchantApiKry,
                item.storeItemPayload!!.mapToAddTOCartRemote(
                    userId = headers!!.userId.toString(),
                    firstName = userModel!!.firstName,
                    lastName = userModel!!.lastName,
                    participation,
                    "${headers?.userId} - ${
                        getDateCustomFormat(
                            item.coursePayload?.dateTime.orEmpty(),
                            format = preferences!!.dateFormat,
                            locale = UserSessionManager.getLocale()
                        )
                    }"
                )
            )
        }
    }

    override fun onOrderClick(position: Int) {
        clickPublisher.onNext(position)
    }

    /**
     * The position is ignored. The survey opens read-only, with no status.
     */
    override fun onSurveyClick(position: Int) {
        onSurveyClick.onNext(Pair(false, null))
    }

    override fun onButtonClick(position: Int) {
        onChangeStatusClick.onNext(position)
    }

    override fun onReadMoreClick(position: Int) {
        onReadMoreClick.onNext(position)
    }

    /**
     * A status picked in the transition sheet reopens the survey as editable and carries the
     * status.
     */
    override fun onStatusChange(status: CallTransactionStatusChange) {
        onSurveyClick.onNext(Pair(true, status))
    }

    override fun onAddDeleteClick(position: Int) {
        onAddDeleteClick.onNext(position)
    }

    fun getCartSize() {
        getCartSize.onNext()
    }

    fun onCartClick() {
        onCartClickPublisher.onNext()
    }

    companion object {
        /**
         * Uppercased with Locale.ROOT in fetchHeaders to form the customer-key prefix.
         */
        val PERSON_STUB = "Person_"
    }
}
