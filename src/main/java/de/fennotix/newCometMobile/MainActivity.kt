/*
 * Hosts the app's main screen and connects injected in-app rating and event bus services to the
 * activity lifecycle. Link URIs arrive from the launch intent and from later VIEW intents and are
 * pushed into a subject. That subject is combined with a signal that bottom navigation is ready,
 * so a link is acted on only after both have emitted. Activity results are forwarded to the bus,
 * the base context is localized, and back presses may open a rating sheet instead.
 */
package de.fennotix.newCometMobile

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.RelativeLayout
import androidx.navigation.Navigation
import com.fennotix.eav_android.file_picker.ActivityResultData
import com.renvifen.app_common.base.BaseActivity
import com.renvifen.app_common.extensions.getStatusBarHeight
import com.renvifen.app_common.in_app_rating_manager.InAppRatingManager
import com.renvifen.app_common.locale.checkLocalizaton
import com.renvifen.papercut.rx_bus.RxBus
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.android.ext.android.inject

class MainActivity : BaseActivity() {

    override var singInActionId: Int = R.id.action_to_login_fragment

    private val rxBus by inject<RxBus>()

    val inAppRating by inject<InAppRatingManager>()

    val bottomNavigationUp = PublishSubject.create<Boolean>()
    val bottomNavigationObservable = bottomNavigationUp
        .map { it }

    /**
     * A PublishSubject does not replay, but combineLatest keeps the latest link, so a link sent
     * before navigation is ready is handled once checkForDynamicLinks fires.
     */
    val receiveDeepLink: PublishSubject<Uri> = PublishSubject.create()
    val receiveDeepLinkObservable = receiveDeepLink
        .map { it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        inAppRating.activity(this)

        val rootView = findViewById<RelativeLayout>(R.id.rlRoot)
        rootView.setPadding(0, getStatusBarHeight(), 0, 0)

        inAppRating.initRating()

        recieveDynamicLinks()

        // A deep link is handled only once the bottom navigation is up
        Observable.combineLatest(
            bottomNavigationObservable,
            receiveDeepLinkObservable
        ) { bottomNav, deepLink -> deepLink }
            .subscribe {
                // combineLatest re-emits the last link each time either source emits, so every
                // later checkForDynamicLinks call repeats this navigation for a matching link.
                if (it.toString() == "https://links.example/upcoming") {
                    val bundle = Bundle()
                    bundle.putInt("EXTRA_DATA", 2)
                    // The matches tab is selected before navigating so the bottom bar shows the
                    // matches item as active.
                    findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.matches_container
                    Navigation.findNavController(this, R.id.nav_host_bottom_nav_fragment).navigate(R.id.matches_fragment, bundle)
                }
            }
            .let { addDisposable(it) }


        // Runs after the subscription exists, because a PublishSubject drops values emitted before
        // anyone subscribes.
        recieveDynamicLinks(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val action: String? = intent?.action
        // Only VIEW intents are forwarded, and all other new intents are ignored here.
        if (intent != null && action == Intent.ACTION_VIEW) {
            recieveDynamicLinks(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result, including one with null data, is republished so that bus subscribers
        // receive it.
        rxBus.publishActivityResultData(ActivityResultData(requestCode, resultCode, data))
    }

    override fun attachBaseContext(newBase: Context) {
        // The context is wrapped before super runs, so resources resolve with the locale that
        // checkLocalizaton applies.
        super.attachBaseContext(checkLocalizaton(newBase, newBase.applicationContext as Application))
    }

    override fun onBackPressed() {
        // While the override state is true, the back press opens the rating sheet instead of
        // navigating back.
        if (inAppRating.getBackButtonOverrideState()) {
            inAppRating.showInAppRatingCustomBottomSheet(this)
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun recieveDynamicLinks() {
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { }
            .addOnFailureListener(this) { e -> Log.w("Error", "getDynamicLink:onFailure", e) }
    }

    fun setBottomNavigationStatus(isLoaded: Boolean) {
        isBottomNavigationLoaded = isLoaded
    }

    fun checkForDynamicLinks() {
        // The first call releases any pending link, and later calls replay the last one.
        bottomNavigationUp.onNext(true)
    }

    private fun recieveDynamicLinks(intent: Intent) {
        // An intent with no data emits nothing, so no navigation is triggered.
        if (intent.data != null) {
            receiveDeepLink.onNext(intent.data!!)
        }
    }
}
