/*
 * Runs an in-app checkout web page. initData sends a bundle into initPublisher, which exchanges
 * the session token for a JWT. It then builds a WebViewState holding the payment URL, the base
 * URL, the token cookies and the redirect URL to watch for, and onSubscribe pushes that state into
 * viewState. A success redirect or a back press is forwarded to the RxBus as a payment-success or
 * web-view-error event. Both of those streams emit NoOp, so onSubscribe leaves the view state
 * untouched for them.
 */
package play.store.web_view

import androidx.lifecycle.MutableLiveData

import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.example.api_common.interactors.authorisation.AuthorisationInteractor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.ArrayList

import kotlin.Unit

class WebViewVM(

    val sharedPreferences: SharedPrefsInteractor,
    val interactor: AuthorisationInteractor,
    val rxBus: RxBus

): PapercutViewModel() {

    /**
     * initData stores the bundle here so onRefresh can replay it, which means onRefresh depends on
     * initData having run first.
     */
    private var bundle: WebViewBundle? = null

    private val accessToken = "access_token"
    private val refreshToken = "refresh_token"

    /**
     * Sent as the redirectUrl query value, and compared as a plain string against each URL the
     * page tries to load.
     */
    private val SUCCESS_REDIRECT = "${UserSessionManager.getAppUrl()}/mycomet/"

    /**
     * Lets the success event fire at most once per view model, even if the page hits the redirect
     * URL again.
     */
    private var isRedirectTriggered = false

    var overrideBack = true

    /**
     * Holds empty strings and no cookies until the first token exchange succeeds.
     */
    val viewState: MutableLiveData<WebViewState> = MutableLiveData(
        WebViewState(
            url = "",
            baseUrl = "",
            cookies = listOf(),
            successRedirectUrl = "",
        )
    )

    override fun onRefresh() {
        initData(bundle!!)
    }

    val initPublisher = PublishSubject.create<WebViewBundle>()
    val onSuccessRedirectPublisher = PublishSubject.create<Unit>()
    val onBackPress = PublishSubject.create<Unit>()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {

        // Each bundle starts its own exchange, and a failure becomes OnError with ErrorLayout
        // inside the flatMap, so the outer stream stays alive and a refresh can try again.
        val initO = initPublisher.flatMap {
            interactor
                .exchangeTokens(
                    tenant = UserSessionManager.getRealm() ?: "",
                    token = UserSessionManager.getAuthToken()!!)
                .map { jwt ->
                    val baseUrl = "${UserSessionManager.getAppUrl()}/mycomet/mobile-payment/paypal/${it.salesId}/${it.code}?redirectUrl=${SUCCESS_REDIRECT}"
                    WebViewState(
                        url = baseUrl,
                        baseUrl = UserSessionManager.getAppUrl() ?: "",
                        cookies = listOf("${accessToken}=${jwt.authToken}", "${refreshToken}=${jwt.refreshToken}"),
                        successRedirectUrl = SUCCESS_REDIRECT
                    ) as Data
                }
                .offToMainThread()
                .onErrorReturn { OnError(ErrorLayout, it) }
        }

        val onRedirectO = onSuccessRedirectPublisher.map {
            overrideBack = false
            _backPress.call()
            // Event key telling listeners to close after a successful payment
            rxBus.publishSubject(RxBus.SUCCESS_PAYPAL to true)
            NoOp() as Data
        }

        val backO = onBackPress.map {
            // Event key telling listeners to close on back press
            rxBus.publishSubject(RxBus.WEB_VIEW_ERROR to true)
            NoOp() as Data
        }

        // Add Observables to ArrayList<Observable>
        list.apply {
            add(initO)
            add(onRedirectO)
            add(backO)
        }
        return list
    }

    /**
     * Only WebViewState changes viewState, and NoOp or any other Data is ignored.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is WebViewState -> {
                viewState.value = data
            }
        }
    }

    fun initData(bundle: WebViewBundle) {
        this.bundle = bundle
        initPublisher.onNext(bundle)
    }

    fun onSuccessRedirect() {
        if (!isRedirectTriggered) {
            isRedirectTriggered = true
            onSuccessRedirectPublisher.onNext(Unit)
        }
    }

    fun onBackPress() {
        onBackPress.onNext()
    }

}
