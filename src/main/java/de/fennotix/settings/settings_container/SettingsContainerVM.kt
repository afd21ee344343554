/*
 * Builds the settings screen by loading user, profile, tenant, app, news and announcement data
 * together and turning them into a list of menu entries exposed through adapterLiveData.
 * addObservable returns three Data streams: the load that initPublisher triggers, reload requests
 * from the shared RxBus, and item clicks mapped to navigation or dialog results. onSubscribe
 * routes each Data value to the LiveData fields the screen observes. Clicks are resolved by
 * position against the list held in adapterLiveData, so a position must refer to that list.
 */
package de.fennotix.settings.settings_container

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renvifen.api.models.ProfileModel
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.di.announcements.AnnouncementMessages
import com.renvifen.api_common.interactors.settings.SettingsInteractor
import com.renvifen.api_common.interactors.tenant.TenantInteractor
import com.renvifen.api_common.models.Sixth
import com.renvifen.app_common.di.AnnouncmentMessages
import com.renvifen.app_common.dialogs.LeavingAppDialog
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.DialogData
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import de.fennotix.settings.R
import de.fennotix.settings.settings_container.controller.AdapterItem
import de.fennotix.settings.settings_container.controller.SettingsControllerListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function7
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * DEMO has the same value as the server type that selects the demo tenant list when the tenant
 * image is picked.
 */
const val PROD = "Production"
const val DEMO = "Demo"

/**
 * Same value as the bundle key that the unavailabilities click sets to true.
 */
const val EXTRA_IS_UNAVAILABILITY = "EXTRA_IS_UNAVAILABILITY"
/**
 * Same value as the literal that the click mapping matches together with the wiki id.
 */
const val TYPE_LINKED_APPS = "TYPE_LINKED_APPS"

/**
 * Also serves as the settings list listener, so taps reported by the list arrive in onItemClick as
 * positions.
 */
class SettingsContainerVM(val authorisationInteractor: AuthorisationInteractor,
                          val settingsInteractor: SettingsInteractor,
                          val tenantInteractor: TenantInteractor,
                          val announcementMessages: AnnouncementMessages,
                          val announcmentMessages: AnnouncmentMessages,
                          val rxBus: RxBus) : PapercutViewModel(), SettingsControllerListener {

    /**
     * Each emission starts one full load; a PublishSubject keeps nothing, so an emission made
     * before the load stream is subscribed is lost.
     */
    val initPublisher: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Full profile list from the latest load, null until a load finishes, while only the active
     * profile is passed on into Sixth.
     */
    var profiles: List<ProfileModel>?= null

    /**
     * Appends the load, bus and click streams to the given list, in that order, and returns it.
     */
    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val data = initPublisher
                .flatMap {
                    // zip emits only once all seven sources have emitted, pairing their values in
                    // order; errors are turned into OnError inside flatMap, so initPublisher stays
                    // subscribed and a later reload can try again.
                    Observable.zip(authorisationInteractor.loadUserData(),
                                    authorisationInteractor.getActiveProfileInformation(),
                                    tenantInteractor.getTenantList(false),
                                    settingsInteractor.getAppInstances("COMETLIVE"),
                                    settingsInteractor.getNewsAndGuides(),
                                    announcementMessages.getAnnouncementObservable(),
                                    announcementMessages.shouldShowAnnouncements(),
                                    Function7 { user, profile, tenant, app, news, pocket, isShow
                                        ->
                                        profiles = profile
                                        // With server type "Demo" the demo tenants are searched
                                        // for the session's tenant id, otherwise the prod tenants;
                                        // for example, no matching id gives an empty image URL.
                                        val activTenant = if (UserSessionManager.getServerType() == "Demo")
                                        {
                                            tenant.demo.firstOrNull { t -> t.tenantId == UserSessionManager.getTenantId() }?.imageUrl ?: ""
                                        } else {
                                            tenant.prod.firstOrNull { t -> t.tenantId == UserSessionManager.getTenantId() }?.imageUrl ?: ""
                                        }
                                        // The tenant image replaces the user's photoPath before
                                        // the user is passed on.
                                        user.photoPath = activTenant
                                        // Only the first profile with isActive set is passed on,
                                        // and null takes its place when none is active.
                                        Sixth(user, profile.firstOrNull { p -> p.isActive },
                                                app, news, pocket, isShow)
                                    })
                            .map<Data> {
                                // Competitions is always shown; the other entries depend on the
                                // user data, so the list has between one and five items.
                                DataList().apply {
                                    val list = ArrayList<AdapterItem>()
                                    list.add(AdapterItem("TYPE_SETTINGS_ITEM",
                                            resources.getString(R.string.competitions),
                                            resources.getString(R.string.competitions)))

                                    // For example, a user with a personId and showCart true gets
                                    // all five entries, and a user with neither gets only
                                    // competitions.
                                    if (it.first.personId != null) {
                                        list.add(AdapterItem("TYPE_SETTINGS_ITEM",
                                                resources.getString(R.string.unavailabilities),
                                                resources.getString(R.string.unavailabilities)))
                                        // the calendar of matches, courses and unavailabilities
                                        list.add(AdapterItem("TYPE_SETTINGS_ITEM",
                                                resources.getString(R.string.my_calendar),
                                                resources.getString(R.string.my_calendar)))
                                    }

                                    if (it.first.personId != null) {
                                        list.add(AdapterItem("TYPE_SETTINGS_ITEM",
                                                resources.getString(R.string.my_profile),
                                                resources.getString(R.string.my_profile)))
                                    }

                                    // showCart is compared with true, so a null value hides the
                                    // orders entry just as false does.
                                    if (it.first.showCart == true) {
                                        list.add(AdapterItem("TYPE_SETTINGS_ITEM",
                                                resources.getString(R.string.my_orders),
                                                resources.getString(R.string.my_orders)))
                                    }

                                    add(AdapterData(list))
                                }
                            }
                            .onErrorReturn { OnError(ErrorLayout, it) }
                            .offToMainThread()
                }

        // a refresh request posted on the bus reloads the settings
        val rxBusObservable = rxBus.publisIntSubject.map<Data> {
            // Only ACTION_RELOAD_MAIN_TABS becomes Refresh; every other value becomes NoOp.
            if (it!= null && it == RxBus.ACTION_RELOAD_MAIN_TABS) {
                Refresh
            } else {
                NoOp()
            }
        }

        // The item's id picks the result by comparison with localized resource strings, so ids
        // have to equal those strings in the current language.
        val clickData = itemClick.map<Data> {
            // The position must lie inside the list held in adapterLiveData, otherwise the index
            // lookup throws.
            val item = adapterLiveData.value!![it]
            when (item.id) {
                resources.getString(R.string.change_profile) -> {
                    ChangeProfile
                }
                resources.getString(R.string.wiki), "TYPE_LINKED_APPS" -> {
                    // An empty url gives NoOp and no dialog; otherwise the url reaches
                    // LeavingAppDialog under EXTRA_URL.
                    if (item.url.isNotEmpty()) {
                        val bundle = Bundle()
                        bundle.putString("EXTRA_URL", item.url)
                        DialogData(LeavingAppDialog(), "LeavingAppDialogFragment", bundle)
                    } else {
                        NoOp()
                    }
                }

                resources.getString(R.string.login_information) -> {
                    ToLoginInformation
                }

                // The unavailabilities entry sets EXTRA_IS_UNAVAILABILITY to true for the shared
                // calendar destination.
                resources.getString(R.string.unavailabilities) -> {
                    val bundle = Bundle()
                    bundle.putBoolean("EXTRA_IS_UNAVAILABILITY", true)
                    ToUnvaliability(bundle)
                }
                // the same calendar without EXTRA_IS_UNAVAILABILITY: calendar mode
                resources.getString(R.string.my_calendar) -> ToUnvaliability(Bundle())
                resources.getString(R.string.news_guides) -> {
                    ToNewsGuide
                }
                resources.getString(R.string.my_announcements) -> {
                    ToAnnouncment
                }
                resources.getString(R.string.my_orders) -> {
                    ToMyOrder
                }
                resources.getString(R.string.my_courses) -> {
                    ToCourses
                }
                resources.getString(R.string.competitions) -> {
                    ToCompetitions
                }
                resources.getString(R.string.my_profile) -> {
                    ToMyProfile
                }
                else -> {
                    NoOp()
                }
            }
        }

        list.add(data)
        list.add(rxBusObservable)
        list.add(clickData)

        return list
    }

    val itemClick: PublishSubject<Int> = PublishSubject.create()
    /**
     * Forwards the tapped position into itemClick, where the click stream built in addObservable
     * maps it.
     */
    override fun onItemClick(position: Int) {
        itemClick.onNext(position)
    }

    /**
     * Sends list data to adapterLiveData, dialogs and bottom sheets to their LiveData, Refresh to
     * a reload and navigation objects to a NavigationCommand in the bottom navigation host; any
     * other Data, such as NoOp, does nothing here.
     */
    override fun onSubscribe(data: Data) {
            when (data) {
                is AdapterData -> adapterLiveData.value = data.list
                is BottomSheetData -> _showBottomSheet.value = data
                is Refresh -> onRefresh()
                is DialogData -> _showDialog.value = data
                // The navigation objects are singletons matched by equality, except
                // ToUnvaliability, a data class matched with is whose bundle becomes the
                // destination arguments; all the others pass null.
                ToLoginInformation -> _navigation.value =NavigationCommand.To(R.id.LoginInformationFragment, null, false, R.id.nav_host_bottom_nav_fragment)
                is ToUnvaliability ->  _navigation.value =NavigationCommand.To(R.id.UnveailabilityContainerFragment, data.bundle, false, R.id.nav_host_bottom_nav_fragment)
                ToNewsGuide ->  _navigation.value =NavigationCommand.To(R.id.NewsGuidesFragment, null, false, R.id.nav_host_bottom_nav_fragment)
                ToAnnouncment ->  _navigation.value =NavigationCommand.To(R.id.my_mailbox_container_fragment, null, false, R.id.nav_host_bottom_nav_fragment)
                ToMyOrder ->  _navigation.value =NavigationCommand.To(R.id.my_orders_fragment, null, false, R.id.nav_host_bottom_nav_fragment)
                ToCourses ->  _navigation.value =NavigationCommand.To(R.id.courses_list_fragment, null, false, R.id.nav_host_bottom_nav_fragment)
                ToCompetitions ->  _navigation.value =NavigationCommand.To(R.id.competitions_container, null, false, R.id.nav_host_bottom_nav_fragment)
                ToMyProfile ->  _navigation.value =NavigationCommand.To(R.id.my_profile, null, false, R.id.nav_host_bottom_nav_fragment)
               else -> {

                }
            }
    }

    /**
     * Starts as an empty list, so no position can be resolved before the first load stores
     * entries.
     */
    val adapterLiveData: MutableLiveData<List<AdapterItem>> = MutableLiveData<List<AdapterItem>>(ArrayList())

    /**
     * A Refresh from the bus ends here and runs the same load as the first one.
     */
    override fun onRefresh() {
        initData()
    }

    /**
     * Sets the loading flag first, then emits on initPublisher to start the zip in addObservable.
     */
    fun initData() {
        _isLoading.value = true
        initPublisher.onNext()
    }

    private fun getTenantType(baseUrl: String): String {
        return if (baseUrl.contains("demo")) "Demo" else "Production"
    }

    /**
     * Passes the status reported by announcementMessages into the liveData of the separately
     * injected announcmentMessages.
     */
    fun checkAnnouncments() {
        announcementMessages.checkStatus {
            announcmentMessages.liveData.value = it
        }
    }
}
