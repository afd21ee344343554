/*
 * Hosts a bottom navigation bar wired to a nested NavHostFragment and drives its menu, header,
 * dialogs and cart badge. onCreate passes the argument type to the view model, fills the app
 * header from the stored user, may show the ToS dialog and subscribes to two RxBus streams for tab
 * switches and header reloads. onViewCreated binds menu items to destinations and removes items
 * based on the view model state and the user's flags. Every Rx subscription goes into
 * customLivedDisposable, which lives from onCreate until onDestroy rather than with the view.
 * onResume rechecks announcements and recounts cart items.
 */
package de.fennotix.newCometMobile.bottom_navigation.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.fennotix.common.app_header.AppHeaderManager
import com.fennotix.common.app_header.AppHeaderVS
import com.renvifen.api.models.ToS
import com.renvifen.api_common.di.announcements.AnnouncementMessages
import com.renvifen.api_common.interactors.order.OrderInteractor
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.api_common.interactors.store.StoreInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.app_common.AppCache
import com.renvifen.app_common.di.CartItems
import com.renvifen.app_common.extensions.Mode
import com.renvifen.app_common.extensions.changeStatusBarColor
import com.renvifen.app_common.extensions.removewindowDrawable
import com.renvifen.app_common.extensions.setUpTheme
import com.renvifen.app_common.locale.checkLocalizaton
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.fragment.PapercutFragment
import com.renvifen.papercut.rx_bus.RxBus
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fennotix.newCometMobile.MainActivity
import de.fennotix.newCometMobile.R
import de.fennotix.newCometMobile.bottom_navigation.BottomNavigationVM
import de.fennotix.newCometMobile.dialog.TosDialog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.android.ext.android.inject
import play.store.store.store.PERSON_STUB
import java.util.Locale
import play.store.order_success.ui.OrderSuccessDialog

/**
 * Argument key for the ToS object; checkTos reads it and passes it on to the dialog under the same
 * literal.
 */
const val EXTRA_TOS = "EXTRA_TOS"

class BottomNavigationFragment :
    PapercutFragment<BottomNavigationVM>(BottomNavigationVM::class) {
    override val layoutRes: Int = R.layout.fragment_bottom_navigation
    /**
     * Holds subscriptions for the fragment's whole life, so handlers must check that a view exists
     * before touching it.
     */
    var customLivedDisposable = CompositeDisposable()
    val appCache: AppCache by inject()
    private val announcementMessages: AnnouncementMessages by inject()
    private val storeInteractor: StoreInteractor by inject()
    private val userInteractor: UserInteractor by inject()
    private val orderInteractor: OrderInteractor by inject()
    private val sharedPrefsInteractor: SharedPrefsInteractor by inject()
    private val cartItems: CartItems by inject()
    val rxBus: RxBus by inject()
    private val appHeaderManager: AppHeaderManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // made first.
        if (customLivedDisposable.isDisposed) {
            customLivedDisposable = CompositeDisposable()
        }
        updateMainAppHeaders()

        // A missing "EXTRA_DATA" becomes an empty type, which the view model maps to removing the
        // availability item.
        viewModel.initData(requireArguments().getString("EXTRA_DATA") ?: "")

        activity.removewindowDrawable()
        changeStatusBarColor(R.color.blue_harth, Mode.DARK)
        activity.setUpTheme()
        checkTos()
        // The dashboard action selects the settings tab and then opens the orders screen; the
        // courses action selects the course tab; every event, matched or not, then recounts the
        // cart.
        addCustomLivedDisposable(rxBus.publishSubject.subscribeBy(onNext = {
            if (it.first == OrderSuccessDialog.ACTION_OPEN_DASHBOARD && view != null) {
                // The view check skips the event before onViewCreated or after the view is
                // destroyed, since this subscription lives for the whole fragment.
                requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)
                    ?.selectedItemId = R.id.settings_container
                // Finds the nav controller from the view with this id inside the activity, so the
                // context must be an Activity.
                Navigation.findNavController(context as Activity, R.id.nav_host_bottom_nav_fragment)
                    .navigate(R.id.my_orders_fragment)
            } else if (it.first == RxBus.ACTION_OPEN_COURSES && view != null) {
                requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)
                    ?.selectedItemId = R.id.course_container
            }
            checkCartItems()
        }))
        // Only the reload action reacts here; null values and other actions are skipped.
        addCustomLivedDisposable(rxBus.publisIntSubject.subscribe{
            it?.let {
                if(it == RxBus.ACTION_RELOAD_MAIN_TABS){
                    updateMainAppHeaders()
                }
            }
        })
    }

    /**
     * With no stored user, every header field is empty and the cart is hidden.
     */
    private fun updateMainAppHeaders(){
        val user = sharedPrefsInteractor.getUser()
        val displayName = user?.displayName ?: ""
        val orgName = user?.organizationShortName ?: ""
        // Strips every "/file?id=" occurrence, e.g. "/file?id=abc" becomes "abc".
        val profilePic = user?.photoPath?.replace("/file?id=", "") ?: ""
        // A null flag counts as false.
        val showCart = user?.showCart == true
        appHeaderManager.setViewState(AppHeaderVS(displayName,orgName,profilePic,showCart))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_bottom_nav_fragment) as NavHostFragment
        val bottomNavigationView =
            requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Menu item ids are matched to navigation destinations with the same ids.
        bottomNavigationView.setupWithNavController(navHostFragment.navController)
        viewModel.viewState.observe(viewLifecycleOwner) {
            // -1 means nothing to remove; any other id is removed from the menu.
            if (it.removeMenuId != -1) {
                requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.removeItem(
                    it.removeMenuId
                )
            }
        }
        sharedPrefsInteractor.getUser()?.let {user->
            if (user.showEvents == false) {
                requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.removeItem(
                    R.id.course_container
                )
            }
            if (user.showMyStore == false) {
                requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.removeItem(
                    R.id.store_container
                )
            }
        }

        (requireActivity() as MainActivity).checkForDynamicLinks()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the held subscriptions but keeps the container usable, unlike dispose.
        customLivedDisposable.clear()
    }

    override fun onAttach(context: Context) {
        // The context is wrapped with the locale setup before the base attach sees it.
        val lang = context.applicationContext as Application
        super.onAttach(checkLocalizaton(context, lang))
    }

    private fun checkTos() {
        requireArguments().getParcelable<ToS>("EXTRA_TOS")?.let {
            // Both flags must be true; a null flag means no dialog.
            if (it.termsAndConditionsRequiredForTenant == true && it.termsAndConditionsRequiredForUser == true) {
                val bundle = Bundle()
                bundle.putParcelable("EXTRA_TOS", it)
                TosDialog().apply {
                    arguments = bundle
                    // The dialog gets its own copy of the ToS object under the same key.
                    setStyle(DialogFragment.STYLE_NORMAL, R.style.customDialog)
                }.show(childFragmentManager, "TosDialog")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so announcement state and cart count refresh whenever the screen
        // returns.
        viewModel.checkAnnouncments()
        checkCartItems()
    }

    override fun onStart() {
        // The bottom navigation status is true only between onStart and onStop.
        super.onStart()
        (requireActivity() as MainActivity).setBottomNavigationStatus(true)
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).setBottomNavigationStatus(false)
    }

    fun addCustomLivedDisposable(disposable: Disposable) {
        // Same recreation guard as in onCreate, so callers can add at any time.
        if (customLivedDisposable.isDisposed) {
            customLivedDisposable = CompositeDisposable()
        }
        customLivedDisposable.add(disposable)
    }

    private fun checkCartItems(){
        // Sales info and user detail are combined below; zip pairs their emissions by position and
        // emits nothing until both have emitted.
        val sale = orderInteractor.getSalesInfo()
        val currentUserMember = userInteractor.getUserDetail()
        // Each pair builds a cart request whose customer key is the uppercased stub followed by
        // the keycloakId; missing sales info sends empty merchant key and code.
        val obsv = Observable.zip(sale, currentUserMember) { salesInfo, currentMember ->
            storeInteractor.getCartItems(
                merchantApiKey = salesInfo?.value?.apiKey ?: "",
                merchantCode = salesInfo?.value?.code ?: "",
                customerKey = PERSON_STUB.uppercase(Locale.ROOT) + currentMember.keycloakId
            ).map {
                // total number of items over all merchants in the cart
                val calculatedSize = it.merchantCartItems?.sumOf { carts ->
                    carts.cartItems?.size ?: 0
                } ?: 0
                calculatedSize
            }
        }
        // Each zipped value is itself an observable, so flatMap subscribes to it and emits its
        // counts.
        val obs = obsv.flatMap {
            it
        }
        addCustomLivedDisposable(
            obs
                .offToMainThread()
                .subscribeBy(onNext = {
                    cartItems.setCartSizeValue(it)
                }, onError = {
                    it.printStackTrace()
                })
        )
    }
}
