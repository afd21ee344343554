/*
 * Drives a profile-picker bottom sheet: it loads the user's profiles, tracks which one is selected
 * and switches the active profile. Each user action pushes onto its own PublishSubject, and
 * addObservable maps the three subjects into Data streams. onSubscribe then handles the results:
 * AdapterData replaces liveAdapterData, while Success broadcasts a tab reload and dismisses the
 * sheet. Clicks change the items held in liveAdapterData in place, so a list must have loaded
 * before any click.
 */
package com.fennotix.common.profile_bottom_sheet

import androidx.lifecycle.MutableLiveData
import com.fennotix.common.R
import com.fennotix.common.profile_bottom_sheet.controller.AdapterItem
import com.fennotix.common.profile_bottom_sheet.controller.ProfileControllerListener
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ProfileVM(
    val authorisationInteractor: AuthorisationInteractor,
    val rxBus: RxBus,
    val sharedPrefsInteractor: SharedPrefsInteractor
) : PapercutViewModel(), ProfileControllerListener {
    /**
     * PublishSubject keeps no value, so a trigger sent before its stream is subscribed is lost.
     */
    private val initPublisher: PublishSubject<Unit> = PublishSubject.create()
    private val onClickPublisher: PublishSubject<Int> = PublishSubject.create()
    private val changeProfilePublisher: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Current items; clicks flip their selected flags in place.
     */
    val liveAdapterData: MutableLiveData<List<AdapterItem>> = MutableLiveData()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val opInitData = initPublisher.flatMap {
            val obs = authorisationInteractor.getActiveProfileInformation().map<Data> {
                AdapterData(it.map {
                    // restRoles holds the role count above ROLES_TRASH_HOLD, so 5 roles give 2; a
                    // missing logo path becomes an empty url.
                    AdapterItem(
                        id = it.id,
                        userSettingId = it.userSettingId,
                        selected = it.isActive,
                        showRestRoles = it.rolesList.size>ROLES_TRASH_HOLD,
                        title = it.organization,
                        roles = it.organizationShortName ?: "",
                        restRoles = resources.getString(R.string.one_other_role,it.rolesList.size-ROLES_TRASH_HOLD),
                        url = it.userOrgLogoPath?.replace(
                            "/file?id=",""
                        ) ?: ""
                        )
                } )
            }.offToMainThread()
            // The error is caught on the inner stream, so a failed load emits OnError and later
            // refreshes still work.
            obs.onErrorReturn { OnError(ErrorLayout, it) }
        }

        val opOnClick = onClickPublisher.map<Data> {
            // Clearing every flag first leaves exactly one item selected.
            liveAdapterData.value?.forEach{ it.selected = false }
            // Needs a loaded list and a position inside it, so position 2 requires at least three
            // items.
            liveAdapterData.value!![it].selected = true
            // Re-emits the same list so its observers see the new selection.
            AdapterData(liveAdapterData.value ?: arrayListOf())
        }

        val opChangeProfile = changeProfilePublisher.flatMap {
            // Falls back to -1 when no item is selected or no list has loaded.
            val selectedUserSettingId = liveAdapterData.value?.firstOrNull { it.selected }?.userSettingId ?: -1L
            val obs = authorisationInteractor.changeProfile(selectedUserSettingId).map<Data> {
                // Copies the three flags from the stored user onto the returned one before saving
                // it; with no stored user they become null.
                val oldUser = sharedPrefsInteractor.getUser()
                it.showCart = oldUser?.showCart
                it.showEvents = oldUser?.showEvents
                it.showMyStore = oldUser?.showMyStore
                sharedPrefsInteractor.saveUser(it)
                Success
            }.offToMainThread()

            // A failed change shows a snackbar and emits no Success, so the sheet stays open.
            obs.onErrorReturn { OnError(ErrorSnack(), it) }
        }

        list.add(opInitData)
        list.add(opOnClick)
        list.add(opChangeProfile)

        return list
    }

    override fun onSubscribe(data: Data) {
        when(data){
            is AdapterData -> liveAdapterData.value = data.list
            is Success -> {
                // broadcast that the active profile has changed
                rxBus.publishInt(RxBus.ACTION_RELOAD_MAIN_TABS)
                onDismiss()
            }
        }
    }

    override fun onRefresh() {
        initData()
    }

    override fun onItemClick(position: Int) {
        onClickPublisher.onNext(position)
    }

    /**
     * Shows loading, then fires the fetch in opInitData.
     */
    fun initData() {
        _isLoading.value = true
        initPublisher.onNext(Unit)
    }

    /**
     * Sends the selected item's userSettingId through opChangeProfile.
     */
    fun changeProfile(){
        _isLoading.value = true
        changeProfilePublisher.onNext(Unit)
    }

    fun onDismiss(){
        _dismissDialog.call()
    }
}
