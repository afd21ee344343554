/*
 * Builds the rows of a menu bottom sheet and turns taps on them into navigation, dialog and logout
 * events. Four subjects feed addObservable. The load trigger zips user data, profiles, a linked
 * app instance and news into AdapterItem rows. The click subject maps a position back onto the
 * current rows, and the profile and logout subjects emit their own Data. onSubscribe writes each
 * Data into the matching LiveData. Clicks index into adapterLiveData, so a menu must be loaded
 * through initData before onItemClick positions arrive.
 */
package com.fennotix.common.menu_bottom_sheet

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.fennotix.common.R
import com.fennotix.common.menu_bottom_sheet.controller.AdapterItem
import com.fennotix.common.menu_bottom_sheet.controller.MenuControllerListener
import com.fennotix.common.profile_bottom_sheet.ui.ProfileBottomSheet
import com.renvifen.api.models.ProfileModel
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.settings.SettingsInteractor
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.app_common.dialogs.LeavingAppDialog
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.DialogData
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class MenuVM(
        val authorisationInteractor: AuthorisationInteractor,
        val settingsInteractor: SettingsInteractor,
        val sharedPrefsInteractor: SharedPrefsInteractor,
): PapercutViewModel(), MenuControllerListener {

    /**
     * Emits only from initData, and each emission starts a fresh zip of all four requests, so
     * refreshes reload everything.
     */
    private val initPublisher: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Starts as an empty list and is replaced whole on every AdapterData, so click positions
     * always refer to the last loaded rows.
     */
    val adapterLiveData: MutableLiveData<MutableList<AdapterItem>> = MutableLiveData<MutableList<AdapterItem>>(mutableListOf())
    val itemClick: PublishSubject<Int> = PublishSubject.create()
    val changeProfilePublisher: PublishSubject<Unit> = PublishSubject.create()
    val logoutPublisher: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Written as a side effect inside the zip and read by the following map; it stays null until
     * the first load succeeds.
     */
    var profiles: List<ProfileModel>? = null

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        list.add(
                initPublisher.flatMap {
                    // The zip emits only once each of the four sources has produced an item, and
                    // it pairs them in order.
                    Observable.zip(
                            authorisationInteractor.loadUserData(),
                            authorisationInteractor.getActiveProfileInformation(),
                            settingsInteractor.getAppInstances("COMETLIVE"),
                            settingsInteractor.getNewsAndGuides(),
                            { userModel, profileList, appInstance, newsList ->
                                // Profiles are kept on the view model, the rest is passed on
                                this.profiles = profileList
                                return@zip Triple(userModel, appInstance, newsList)
                            }
                    )
                            .map<Data> {
                                // Row order is fixed: change profile, account settings, news,
                                // wiki, linked app.
                                val adapterItems = mutableListOf<AdapterItem>()
                                // A null list counts as zero. With one profile the row is skipped,
                                // and with two or more it is shown.
                                if ((profiles?.size ?: 0) > 1)
                                    adapterItems.add(
                                            AdapterItem(
                                                    R.string.change_profile,
                                                    resources.getString(R.string.change_profile)
                                            )
                                    )
                                // Account settings is added unconditionally, so a successful load
                                // never yields an empty list.
                                adapterItems.add(
                                        AdapterItem(
                                                R.string.account_settings,
                                                resources.getString(R.string.account_settings)
                                        )
                                )
                                // Shown only when the news list is neither null nor empty.
                                if (!it.third.isNullOrEmpty())
                                    adapterItems.add(
                                            AdapterItem(
                                                    R.string.news_guides,
                                                    resources.getString(R.string.news_guides)
                                            )
                                    )
                                // The wiki link becomes the row's url, which the click path later
                                // hands to the leaving-app dialog.
                                if (it.first.wikiLink != null)
                                    adapterItems.add(
                                            AdapterItem(
                                                    R.string.wiki,
                                                    resources.getString(R.string.wiki),
                                                    it.first.wikiLink!!
                                            )
                                    )
                                // A linked app has no string resource, so TYPE_LINKED_APPS serves
                                // as its id. A null link becomes an empty url, which the click
                                // path answers with NoOp.
                                if (it.second?.appName != null)
                                    adapterItems.add(
                                            AdapterItem(
                                                    TYPE_LINKED_APPS,
                                                    it.second?.appName ?: "",
                                                    it.second?.link ?: ""
                                            )
                                    )
                                AdapterData(adapterItems)
                            }
                            .onErrorReturn {
                                // Because the error is replaced inside flatMap, only this inner
                                // load ends, and initPublisher keeps working for later refreshes.
                                OnError(ErrorLayout, it)
                            }.offToMainThread()
                }
        )
        list.add(
                itemClick.map {
                    DataList().apply {
                        // The position indexes the currently displayed list; a position outside it
                        // throws here.
                        val item = adapterLiveData.value!![it]
                        when (item.id){
                            R.string.account_settings -> {
                                add(ToLoginInformation)
                            }
                            R.string.news_guides -> {
                                add(ToNewsGuide)
                            }
                            R.string.change_profile -> {
                                add(ChangeProfile)
                            }
                            // Both url-backed rows open the leaving-app dialog with the url in its
                            // bundle.
                            TYPE_LINKED_APPS,
                            R.string.wiki -> {
                                // The elvis binds before the comparison, so a null url counts as
                                // length 0 and yields NoOp.
                                if (item.url?.length ?: 0 > 0) {
                                    add(
                                            DialogData(
                                                    LeavingAppDialog(),
                                                    "LeavingAppDialogFragment",
                                                    Bundle().apply { putString("EXTRA_URL", item.url) }
                                            )
                                    )
                                } else {
                                    add(NoOp())
                                }
                            }
                            else -> {
                                NoOp()
                            }
                        }
                        // Appended after every branch, so the sheet is dismissed once the chosen
                        // action's Data has been handled.
                        add(Dismiss)
                    }
                }
        )

        list.add(
                changeProfilePublisher.map {
                    // Opens the profile sheet with an empty argument bundle on each trigger.
                    BottomSheetData(
                            ProfileBottomSheet(),
                            "ProfileBottomSheet",
                            Bundle()
                    )
                }
        )

        list.add(
                logoutPublisher.flatMap {
                    // A failed logout is turned into an empty stream, so the map below is skipped
                    // and no ToLogin is emitted.
                    authorisationInteractor.logout()
                            .onErrorResumeNext { Observable.empty() }
                }.map {
                    // Locale and session preferences are cleared only after logout emits, just
                    // before navigating to login.
                    sharedPrefsInteractor.deleteString("EXTRA_LOCALE")
                    UserSessionManager.setPreferences(null)
                    return@map ToLogin
                }
        )

        return list
    }

    /**
     * Runs for each emitted Data and routes it to the LiveData the view observes.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> adapterLiveData.value = data.list.toMutableList()
            is DialogData -> _showDialog.value = data
            is BottomSheetData -> _showBottomSheet.value = data
            is ToLoginInformation -> _navigation.value = NavigationCommand.To(R.id.LoginInformationFragment,
                actionNavHost = R.id.nav_host_bottom_nav_fragment)
            is ToNewsGuide -> _navigation.value = NavigationCommand.To(R.id.NewsGuidesFragment,
                actionNavHost = R.id.nav_host_bottom_nav_fragment)
            is ChangeProfile -> {
                // Goes back through changeProfilePublisher, which emits the BottomSheetData for
                // the profile sheet.
                changeProfile()
            }
            is ToLogin -> _navigation.value = NavigationCommand.To(R.id.login_fragment, popBackStack = true)
            is Dismiss -> _dismissDialog.call()
        }
    }


    /**
     * A refresh repeats the full initial load.
     */
    override fun onRefresh() {
        initData()
    }

    fun initData() {
        // Loading is flagged before the trigger fires so the view shows progress while the zip
        // runs.
        _isLoading.value = true
        initPublisher.onNext()
    }

    /**
     * Called by the controller with the tapped row's position in the current adapter list.
     */
    override fun onItemClick(position: Int) {
        itemClick.onNext(position)
    }


    fun changeProfile() {
        changeProfilePublisher.onNext(Unit)
    }


    /**
     * Starts the logout chain; navigation to login follows only if the logout call emits.
     */
    fun onLogoutClick() {
        logoutPublisher.onNext()
    }
}
