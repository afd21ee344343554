/*
 * Drives the login screen: it loads the live and demo tenant lists, keeps a selected tenant index
 * for the view pager, and signs in against the selected tenant's Keycloak settings. UI callbacks
 * push into PublishSubjects, addObservable maps each subject to a Data result, and onSubscribe
 * turns those results into LiveData for pager properties, navigation and bottom sheets. initData
 * must run first, because toggling, swiping and logging in read the tenant maps that are filled
 * when the tenant list arrives. A 401 whose field is otp_not_provided opens the OTP sheet, and an
 * OTP login event on RxBus re-runs the login with that code.
 */
package com.example.authorisation.login

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.matches.MatchesInteractor
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.api_common.interactors.tenant.TenantInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.api_common.models.Tenant
import com.renvifen.app_common.AppCache
import com.renvifen.app_common.extensions.DombaStatusAndPageChangeListener
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.providers.ResourceProvider
import com.renvifen.app_common.view_pager_adapters.PagerWrapper
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorFilter
import com.renvifen.papercut.view_model.ErrorFilterListener
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.EtTriggerData
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.validators.ValidateResult
import com.renvifen.validators.ValidatorInteractor
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import com.example.authorisation.R
import com.example.authorisation.forgot_password.ui.ForgotPasswordBottomSheet
import com.example.authorisation.login.fragments.TenantFragmentData
import com.example.authorisation.otp.ui.OtpBottomSheet
import com.google.gson.Gson
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.net.HttpURLConnection

const val PROD = "Production"

const val DEMO = "Demo"

const val INIT_TENANT = "HNS"

const val NO_POSITION_FOUND = -1

const val ERROR_OTP_NOT_PROVIDED = "otp_not_provided"

const val EXTRA_TOS = "EXTRA_TOS"

class LoginVM(
    val tenantInteractor: TenantInteractor,
    val rxBus: RxBus,
    val authInteractor: AuthorisationInteractor,
    val userInteractor: UserInteractor,
    val validatorInteractor: ValidatorInteractor,
    val resourceProvider: ResourceProvider,
    val sharedPrefsInteractor: SharedPrefsInteractor,
    val matchesInteractor: MatchesInteractor,
    val cache: AppCache
) : PapercutViewModel(), ErrorFilterListener, DombaStatusAndPageChangeListener {

    /**
     * These subjects are fed by the public callbacks and by onSubscribe, and each is the source of
     * one stream built in addObservable.
     */
    val initPublisher = PublishSubject.create<Unit>()
    val forgotPasswordClick = PublishSubject.create<Unit>()
    val demoLivePublisher = PublishSubject.create<Boolean>()
    val loginPublisher = PublishSubject.create<String>()
    val showOtpPublisher = PublishSubject.create<Unit>()

    /**
     * Both maps are keyed by tenant id in list order, reversed for right-to-left layouts. They
     * stay unset until the init stream emits, so reading them earlier throws.
     */
    private lateinit var liveTenants: Map<String, Tenant>
    private lateinit var demoTenants: Map<String, Tenant>
    /**
     * Index into the map for the current server type, in its iteration order. The swipe handler
     * and getCurrentTennantData index with it, so it must stay below that map's size.
     */
    private var selectedTenantPosition = 0
    var pageScrollStatePublisher = PublishSubject.create<Int>()
    var pageSelectedPublisher = PublishSubject.create<Int>()

    var viewPagerProperties = MutableLiveData<ViewPagerProperties>()
    var usernameProperties = MutableLiveData(ValidateResult())
    var passwordProperties = MutableLiveData(ValidateResult())
    /**
     * Overall form result; eventLogin submits from the keyboard only while this result has no
     * error.
     */
    var loginProperties = MutableLiveData(ValidateResult())
    /**
     * String resource id of the live or demo label.
     */
    var tenantType = MutableLiveData<Int>()

    private val _liveDemoSwitch = SingleLiveEvent<Boolean>()
    val liveToDemoSwitch: LiveData<Boolean> get() = _liveDemoSwitch
    /**
     * True while the live list is shown. createPagerData and getFragmentBundle read it, so it is
     * always changed before pager data is built.
     */
    var isLiveSelected = true

    private val _switchEnabled = SingleLiveEvent<Boolean>()
    val switchEnabled: LiveData<Boolean> get() = _switchEnabled

    // Setup Data transforms
    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {

        // Init viewModel observable
        val initObservable = initPublisher.flatMap {
            tenantInteractor.getTenantList(false)
        }
            .map { result ->
                sharedPrefsInteractor.saveBoolean("EXTRA_FIRST_RUN", false)
                // Reverse tenant order for right-to-left layouts
                if (resourceProvider.getBoolean(R.bool.is_right_to_left)) {
                    // asReversed gives a reversed view, and toMap inserts in that order, so map
                    // positions follow the reversed list.
                    liveTenants = toMap(result.prod.asReversed())
                    demoTenants = toMap(result.demo.asReversed())
                }
                else {
                    liveTenants = toMap(result.prod)
                    demoTenants = toMap(result.demo)
                }

                selectedTenantPosition = getPreselectStatePosition()

                // A result of -1 means no stored tenant matched, so the first tenant is
                // preselected.
                if(selectedTenantPosition == -1)
                    selectedTenantPosition = 0

                // The server type follows whether the stored base URL belongs to a live tenant. It
                // is set here, before createPagerData below reads it.
                isLiveSelected = isStoredServerLive()
                UserSessionManager.setServerType(if(isLiveSelected) "Production" else "Demo")

                _liveDemoSwitch.value = isLiveSelected

                tenantType.value = getTypeStringId(isLiveSelected)
                // The positional arguments are initialized=false, notifyChanges=true,
                // clipToPadding=false, the preselected index, rightPaddingDivider, pageMargins and
                // the pages.
                ViewPagerProperties(false, true, false, selectedTenantPosition, 3.4f, 10f, createPagerData(getCurrentTennant(isLiveSelected))) as Data
            }.onErrorReturn {
                // onErrorReturn emits the failure as OnError and then ends this stream, so later
                // initPublisher events are not mapped.
                OnError(ErrorSnack(), it)
            }

        // Handle enabling switch on animation end (scroll state idle)
        val switchEnabledObservable = pageScrollStatePublisher.map {
            // Every non-zero scroll state disables the switch until the pager settles again.
            SwitchViewModel(it == 0) as Data
        }.onErrorReturn{ OnError(ErrorSnack(), it) }

        // Scroll pager to the clicked tenant
        val animateDots = rxBus.publisIntSubject
            .map { PagerClickPosition(it) as Data }.onErrorReturn{ OnError(ErrorSnack(), it) }

        // 8788777 is the event code of an entered OTP
        val otpLoginObservable = rxBus.publishSubject.map { if(it.first == RxBus.ACTION_OTP_LOGIN){ DoOtpLogin(it.second as String) as Data } else { NoOp() as Data } }

        // Handle switching between Live and Demo pagers
        val toggleDemo = demoLivePublisher.map { isChecked ->
            if(isChecked != isLiveSelected) {
                // A value equal to the current type yields NoOp. Otherwise the session server
                // type, the flag and the stored tenant change together, and the new map is emitted
                // with its preselect index.
                if (isChecked) {
                    UserSessionManager.setServerType("Production")
                    isLiveSelected = true
                    // Looks up the selected tenant's id in the live list; if it is absent, the
                    // fallback there may reset selectedTenantPosition.
                    val newPosition = getAfterTogglePreselectPosition(liveTenants, demoTenants, selectedTenantPosition)
                    var position = 0

                    if(selectedTenantPosition >= getCurrentTennant(isLiveSelected).values.size)
                        selectedTenantPosition = 0
                    else
                        position = newPosition

                    // Passes the tenant at the emitted position to storeUrl, as the swipe handler
                    // does on each page change.
                    authInteractor.storeUrl(getCurrentTennant(isLiveSelected).toList()[position].second)

                    DemoLiveToggle(liveTenants, position) as Data
                } else {
                    UserSessionManager.setServerType("Demo")
                    isLiveSelected = false
                    val newPosition = getAfterTogglePreselectPosition(demoTenants, liveTenants, selectedTenantPosition)

                    authInteractor.storeUrl(getCurrentTennant(isLiveSelected).toList()[newPosition].second)

                    DemoLiveToggle(demoTenants, newPosition) as Data
                }
            }else{
                NoOp() as Data
            }
        }.onErrorReturn { OnError(ErrorSnack(), it) }

        // Runs once per loginPublisher value, which is the OTP: an empty string for a plain login,
        // or the entered code after the OTP sheet.
        val loginObservable = loginPublisher.flatMap {
            // All tenant fields come from the entry at selectedTenantPosition in the current map,
            // and the credentials come from the latest validation results.
            val url = getCurrentTennantData().keycloakConfig.url
            val realm = getCurrentTennantData().keycloakConfig.realm
            val hospitalName = getCurrentTennantData().label
            val tenantId = getCurrentTennantData().tenantId
            val clientId = getCurrentTennantData().keycloakConfig.clientId
            // These LiveData start with a ValidateResult and are only set to non-null results, so
            // the !! does not fail.
            val login = usernameProperties.value!!.value
            val password = passwordProperties.value!!.value

            authInteractor.loginKeyCloak(url, realm, hospitalName, tenantId, clientId, login,
                password, otp = it)
                .flatMap {
                    // zip waits for one item from each of the four requests and builds the result
                    // only when all have arrived; any single failure fails the whole login.
                    Observable.zip(userInteractor.getUserInfo(),
                        userInteractor.getPreferences(fromDB = false),
                        matchesInteractor.getPendingMatchesNumber(),
                        userInteractor.getTermsAndConditions()
                    ) { userInfo, preferences, countNumber, tos ->
                        sharedPrefsInteractor.saveString("EXTRA_PREFERENCES", Gson().toJson(preferences))
                        // Only the language part is stored: "en_GB" becomes "en", and "en" is kept
                        // as it is.
                        sharedPrefsInteractor.saveString("EXTRA_LOCALE", if(preferences.locale.contains("_")) preferences.locale.split("_")[0] else preferences.locale)
                        UserSessionManager.setPreferences(preferences)
                        // A null pending count is published as 0; postValue allows this from a
                        // background thread.
                        cache.pendingCount.postValue(countNumber.number?.toInt() ?: 0)
                        sharedPrefsInteractor.saveString("USER_TYPE", userInfo.type)
                        // The user type and the terms travel to the home screen in the navigation
                        // bundle.
                        val bundle = bundleOf(Pair("EXTRA_DATA", userInfo.type), Pair("EXTRA_TOS", tos))
                        ToHomeFragment(bundle)

                    }
                }.map {
                    // The error handling sits inside flatMap, so a failed attempt ends only this
                    // inner stream and loginPublisher keeps accepting retries. Codes 400 and 401
                    // are listed in an ErrorFilter that has this view model as listener.
                    it as Data
                }.onErrorReturn { OnError(ErrorSnack(), it, errorFilter = ErrorFilter(this, listOf(HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED))) }
                .offToMainThread()
        }

        // Handle view pager swipe
        val setPosition = pageSelectedPublisher.map {
            // A swipe updates the selection and passes the newly shown tenant to storeUrl.
            selectedTenantPosition = it
            authInteractor.storeUrl(getCurrentTennant(isLiveSelected).toList()[it].second)
            NoOp() as Data

        }.onErrorReturn { OnError(ErrorSnack(), it) }

        val forgotPassword = forgotPasswordClick.map {
            // ToForgotPasswordFragment is an object, so every click emits the same instance.
            ToForgotPasswordFragment as Data
        }

        val showOTPObservable = showOtpPublisher.map{
            val bundle = Bundle()
            // The OTP sheet's title is the current username, or empty when there is none.
            bundle.putString("EXTRA_TITLE", usernameProperties.value?.value ?: "")
            BottomSheetData(OtpBottomSheet(), OtpBottomSheet.TAG, bundle) as Data
        }

        // All nine streams are appended to the caller's list, which is returned.
        list.apply {
            add(initObservable)
            add(loginObservable)
            add(animateDots)
            add(toggleDemo)
            add(switchEnabledObservable)
            add(setPosition)
            add(forgotPassword)
            add(showOTPObservable)
            add(otpLoginObservable)
        }
        return list
    }

    /**
     * Each Data result lands here and is written to LiveData with setValue, which Android allows
     * only on the main thread.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is ViewPagerProperties -> {
                viewPagerProperties.value = data
            }
            is PagerClickPosition -> {
                // Only moves the selection: the pages are kept and notifyChanges is false. Before
                // the init result arrives the value is null, and it stays null.
                viewPagerProperties.value = viewPagerProperties.value?.copy(initialized = true, notifyChanges = false, preselectPosition = data.position)
            }
            is DemoLiveToggle -> {
                // Rebuilds the pages from the toggled map. isLiveSelected was already flipped in
                // the toggle stream, so the page bundles carry the new type.
                viewPagerProperties.value = viewPagerProperties.value?.copy(initialized = true, notifyChanges = true, preselectPosition = data.preselect, data = createPagerData(data.list))
                tenantType.value = getTypeStringId(isLiveSelected)
            }
            is ToHomeFragment -> {
                _navigation.value = NavigationCommand.To(R.id.bottom_navigation_fragment, data.bundle, true, R.id.nav_host_fragment)
            }
            is ToForgotPasswordFragment -> {
                // A new sheet instance is built on every click.
                _showBottomSheet.value = BottomSheetData(ForgotPasswordBottomSheet(), "ForgotPasswordBottomSheet", null)
            }
            is SwitchViewModel -> {
                _switchEnabled.value = data.isEnabled
            }
            is DoOtpLogin -> {
                _isLoading.value = true
                // An OTP code re-enters the login stream with the loading indicator on, the same
                // way a normal login does.
                loginPublisher.onNext(data.code)
            }
            is ShowOTP -> {
                // Goes through showOtpPublisher so the sheet is built with the current username.
                showOtpPublisher.onNext(Unit)
            }
            is BottomSheetData -> {
                // Bottom sheets from the OTP stream are passed straight through.
                _showBottomSheet.value = data
            }
        }
    }

    /**
     * Only 401 is handled here; any other code does nothing.
     */
    override fun specificErrorFilter(errorCode: Int, errorMessage: String, field:String) {
        when (errorCode){
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                // The field otp_not_provided opens the OTP sheet instead of flagging the fields.
                if(field == "otp_not_provided")
                    onSubscribe(ShowOTP)
                else{
                    // Any other 401 puts the server message on both the username and password
                    // fields and keeps their typed values.
                    toValidationResult(ValidateResult(type = 2, value = usernameProperties.value!!.value, viewId = R.id.etUsername, hasError = true, errorMessage = errorMessage))
                    toValidationResult(ValidateResult(type = 2, value = passwordProperties.value!!.value, viewId = R.id.etPassword, hasError = true, errorMessage = errorMessage))

                }
            }
        }
    }

    fun demoLiveSwitch(isChecked: Boolean) {
        demoLivePublisher.onNext(isChecked)
    }

    fun eventLogin(fromKeyboard: Boolean) {

        // A keyboard submit hides the keyboard and logs in only while the form has no error;
        // otherwise it triggers both fields. A button submit skips this check.
        if(fromKeyboard) {
            _hideKeyboard.call()
            if (!loginProperties.value!!.hasError) {
                _isLoading.value = true
                // An empty OTP string asks for a plain login.
                loginPublisher.onNext("")
            } else {
                _etTrigger.value = EtTriggerData(R.id.etUsername)
                _etTrigger.value = EtTriggerData(R.id.etPassword)
            }
        }else{
            _isLoading.value = true
            loginPublisher.onNext("")
        }
    }

    fun forgotPasswordClick() {
        forgotPasswordClick.onNext()
    }

    @StringRes
    private fun getTypeStringId(isLive: Boolean): Int{
        return if(isLive) R.string.live else R.string.demo
    }

    fun initBindingsObservables(vararg observer: InitialValueObservable<TextViewTextChangeEvent>) {
        addLongDisposable(
            validatorInteractor.nonEmptyValidator(0, *observer)
                .offToMainThread()
                .subscribe {
                    // Each validation result is routed to its LiveData by toValidationResult.
                    toValidationResult(it)
                }
        )
    }

    private fun toValidationResult(result: ValidateResult) {
        // Type 1 always goes to the form result. For other types the view id picks the target, and
        // the username and password fields accept only type 2. Example: a type 3 result for
        // etUsername changes nothing, while any result for an unknown view goes to
        // loginProperties.
        if (result.type == 1) {
            loginProperties.value = result
        } else {
            when (result.viewId) {
                R.id.etUsername -> {
                    if (result.type == 2) usernameProperties.value = result
                }
                R.id.etPassword -> {
                    if (result.type == 2) passwordProperties.value = result
                }
                else -> {
                    loginProperties.value = result
                }
            }
        }
    }

    // Get tenant preselect position (based on last selected tenant)
    fun getPreselectStatePosition(): Int {

        // Matches on both tenant id and base URL, searching the demo list first, so the index
        // belongs to whichever list matched; isStoredServerLive decides which list it is used
        // with.
        val tenantId = UserSessionManager.getTenantId()
        val baseUrl = UserSessionManager.getAppUrl()
        var position = -1

        if(baseUrl != null) {
            position = demoTenants.values.indexOfFirst { it.tenantId == tenantId && it.baseUrl == baseUrl }
            if(position == -1){
                position = liveTenants.values.indexOfFirst { it.tenantId == tenantId && it.baseUrl == baseUrl }
            }
        }else{
            // With no stored URL, the "HNS" live tenant is stored, or the first live tenant if
            // that key is missing. The key's index is returned, and indexOf gives -1 when the key
            // is absent.
            authInteractor.storeUrl(liveTenants["HNS"] ?: liveTenants.values.elementAt(0))
            try {
                position = liveTenants.keys.indexOf("HNS")
            }catch (e: Exception) {}
        }

        return position
    }

    fun isStoredServerLive(): Boolean {
        return if(UserSessionManager.getAppUrl() != null) {
            // A stored URL counts as live only when some live tenant has that base URL. A URL that
            // matches no tenant gives false, and no URL at all gives true.
            liveTenants.values.any { it.baseUrl == UserSessionManager.getAppUrl() }
        }else{
            true
        }
    }

    // Position of the previously selected tenant in the other tenant list
    private fun getAfterTogglePreselectPosition(newData: Map<String, Tenant>, oldData: Map<String, Tenant>, position: Int): Int {
        // The keys are tenant ids, so this finds the previously selected tenant's id in the other
        // list. Example: old keys [B, C] at index 0 and new keys [A, B] give 1. At index 1, C is
        // missing, and 1 fits the two new keys, so 1 is kept.
        val tennantUrl = oldData.keys.toList()[position]
        var newPosition = newData.keys.indexOf(tennantUrl)

        // When the tenant is missing from the other list, the old index is reused while it fits the
        // new list, else the selection goes back to the first tenant.
        if(newPosition == -1){
            if (selectedTenantPosition >= newData.size) selectedTenantPosition = 0
            newPosition = selectedTenantPosition
        }

        return newPosition
    }

    // Generate pager data
    private fun createPagerData(data: Map<String, Tenant>): List<PagerWrapper> {
        // Each page bundle gets the tenant key, its image URL or an empty string, and the key's
        // index in the current map, taken before this list is reversed.
        return data.map { PagerWrapper(getFragmentBundle(it.key, it.value.imageUrl ?: "", getCurrentTennant(isLiveSelected).keys.indexOf(it.key))) }
            .run {
            if (resources.getBoolean(R.bool.is_right_to_left)) asReversed() else this
        }
    }

    // Tenants of the currently selected server type
    internal fun getCurrentTennant(isLive: Boolean) = if(isLive) liveTenants else demoTenants

    // Current tennant specific data
    private fun getCurrentTennantData() = getCurrentTennant(isLiveSelected).toList()[selectedTenantPosition].second

    // Pager data creator
    private fun getFragmentBundle(hospitalName:String, hospitalImage:String, position: Int): Bundle {
        val bundle = Bundle()
        // The payload also records whether live was selected when the page was built.
        bundle.putParcelable("EXTRA_PAYLOAD", TenantFragmentData(hospitalName, hospitalImage, position, isLiveSelected))
        return bundle
    }

    fun handlePrivacyPolicy() {
        _openExternalUrl.value = "https://www.vendor.example/privacy"
    }

    fun initData() {
        // Starts the init stream, which fills the tenant maps that the other streams read.
        initPublisher.onNext()
    }

    // Page selected callback
    override fun onPageChanged(position: Int) {
        // The pager callbacks only forward into subjects; the swipe and switch streams do the
        // work.
        pageSelectedPublisher.onNext(position)
    }

    // Page scroll listener
    override fun onStatusChange(state: Int) {
        pageScrollStatePublisher.onNext(state)
    }

    fun toMap(realmList: List<Tenant>): Map<String, Tenant> {
        val map = mutableMapOf<String, Tenant>()
        // mutableMapOf keeps insertion order, so positions follow the list. A repeated tenant id
        // replaces the earlier value but keeps its first position. Example: [a1, b, a2] gives keys
        // [a, b], with a mapped to a2.
        realmList.forEach {
            map[it.tenantId] = it
        }
        return map
    }

    override fun onRefresh() {}

}
