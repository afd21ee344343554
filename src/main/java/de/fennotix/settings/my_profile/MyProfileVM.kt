/*
 * Drives a profile screen with RxJava streams: each trigger subject is mapped to a Data value, and
 * onSubscribe sends that value to LiveData for the list and photo, to a navigation command, or to
 * a reload. Every load passes through initPublisher, whether it comes from initData, a Refresh, or
 * a reload action on the bus. A load fetches the user, then that user's profile, and builds one
 * collapsible profile row followed by three settings rows. myProfile and the adapter list are kept
 * between emissions, so an expand click rebuilds the profile rows without fetching again, and an
 * item click is resolved by its position in the current list.
 */
package de.fennotix.settings.my_profile

import androidx.lifecycle.MutableLiveData
import com.renvifen.api.models.UserModel
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.models.my_profile.FormField
import com.renvifen.api_common.models.my_profile.MyProfile
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.utils.getDateCustomFormat
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import de.fennotix.settings.R
import de.fennotix.settings.my_profile.controller.AdapterItem
import de.fennotix.settings.my_profile.controller.MyProfileListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class MyProfileVM(val interactor: AuthorisationInteractor, val rxBus: RxBus) :
    PapercutViewModel(), MyProfileListener {
    /**
     * Compared against FormField.name in profileData to find the one field whose value is
     * converted from yyyy-MM-dd to the user's date format.
     */
    val DATE_OF_BIRTH = "dateOfBirth"
    /**
     * Cached from the last successful load and read by the expand toggle, so the toggle has no
     * fields to show until a load completes.
     */
    private var myProfile: MyProfile? = null
    private var userModel: UserModel? = null

    /**
     * Each emission, from initData or onRefresh, runs a full reload of the user and the profile.
     */
    val initPublisher = PublishSubject.create<Unit>()
    val onExpandClick = PublishSubject.create<Int>()
    val onItemClick = PublishSubject.create<Int>()
    val onProfileEditClick = PublishSubject.create<Unit>()

    /**
     * Starts as an empty list; expand clicks and item clicks index into its current value, so they
     * rely on a load having filled it.
     */
    val adapterLiveData = MutableLiveData<List<AdapterItem>>(arrayListOf())
    val viewState = MutableLiveData<ViewStateData>()
    private val locale = UserSessionManager.getLocale()

    /**
     * Builds the five trigger streams, and each one maps its trigger to a Data value that
     * onSubscribe handles.
     */
    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val initObs = initPublisher.flatMap {
            // onErrorReturn sits inside the flatMap, so a failed load becomes an OnError with
            // ErrorLayout and the outer initPublisher stream stays subscribed for later reloads.
            interactor.loadUserData().flatMap {
                userModel = it
                // A user with no personId is requested with -1.
                interactor.getMyProfile(true, (it.personId ?: -1)).map<Data> {
                    myProfile = it
                    val list = mutableListOf<AdapterItem>()
                    // Worked cut: with 15 fields the end index is 10, so rows 0 to 9 are kept;
                    // with 8 fields it is lastIndex 7, so rows 0 to 6 are kept.
                    val subList = it.formFields.map {
                        profileData(it)
                    }.subList(
                        0, if (it.formFields.size > 11)
                            10
                        else
                            it.formFields.lastIndex
                    )
                    // The holder starts collapsed, marked by the down arrow that the expand toggle
                    // checks.
                    list.add(
                        AdapterItem(
                            "TYPE_MY_PROFILE_HOLDER",
                            "TYPE_MY_PROFILE_HOLDER",
                            list = subList,
                            expandDrawableId = R.drawable.ic_arrow_down
                        )
                    )
                    // The localized string is passed as both the second and third argument, and
                    // onItemClick compares item ids against these same strings to pick a
                    // destination.
                    list.add(
                        AdapterItem(
                            "TYPE_SETTINGS_ITEM",
                            resources.getString(R.string.registrations),
                            resources.getString(R.string.registrations)
                        )
                    )
                    list.add(
                        AdapterItem(
                            "TYPE_SETTINGS_ITEM",
                            resources.getString(R.string.licences),
                            resources.getString(R.string.licences)
                        )
                    )
                    list.add(
                        AdapterItem(
                            "TYPE_SETTINGS_ITEM",
                            resources.getString(R.string.courses),
                            resources.getString(R.string.courses)
                        )
                    )
                    // The list and the view state go out together in one DataList, so one load
                    // updates both.
                    DataList().apply {
                        add(AdapterData(list))
                        // Removes the "/file?id=" part of the photo path, so "/file?id=42" becomes
                        // "42"; with no user or no photo path, an empty string is sent.
                        add(ViewStateData(userModel?.photoPath?.replace("/file?id=", "") ?: ""))
                    }
                }.map { it }
            }.onErrorReturn { OnError(ErrorLayout, it) }
                .offToMainThread()
        }

        val adapterObs = onExpandClick.map<Data> {
            // Changes the item at the clicked position in place; its arrow drawable also serves as
            // the expanded flag, with up meaning expanded.
            with(adapterLiveData.value!![it]) {
                this.expandDrawableId =
                    if (this.expandDrawableId == R.drawable.ic_arrow_up)
                        R.drawable.ic_arrow_down
                    else
                        R.drawable.ic_arrow_up

                // Expanded shows every field; collapsed applies the same cut as the initial load.
                // Both build their rows with profileData, as the initial load does.
                this.list = if (this.expandDrawableId == R.drawable.ic_arrow_up)
                    myProfile?.formFields?.map {
                        profileData(it)
                    } ?: listOf()
                else
                    myProfile?.formFields?.map {
                        profileData(it)
                    }?.subList(
                        0,
                        if (myProfile!!.formFields.size > 11)
                            10
                        else
                            myProfile!!.formFields.lastIndex
                    ) ?: listOf()
            }
            // Sends the same list instance again, now holding the changed item.
            AdapterData(adapterLiveData.value!!)
        }

        // A position whose id matches none of the three localized strings gives NoOp.
        val itemClickObs = onItemClick.map<Data> {
            if (adapterLiveData.value!![it].id == resources.getString(R.string.registrations))
                ToRegistrations
            else if (adapterLiveData.value!![it].id == resources.getString(R.string.courses))
                ToCourses
            else if (adapterLiveData.value!![it].id == resources.getString(R.string.licences))
                ToLicences
            else
                NoOp()
        }

        val profileEditObs = onProfileEditClick.map<Data> {
            ToMyProfileEdit
        }

        // the bus posts 223121211 when the profile has to be reloaded
        val updatePersonObs = rxBus.publisIntSubject.map<Data> {
            // Only the reload action becomes a Refresh; every other integer on the shared bus is
            // ignored.
            if (it == RxBus.ACTION_RELOAD_MY_PROFILE)
                Refresh
            else NoOp()
        }

        list.add(initObs)
        list.add(adapterObs)
        list.add(itemClickObs)
        list.add(profileEditObs)
        list.add(updatePersonObs)
        return list
    }

    /**
     * All navigation targets open in the bottom-navigation nav host; Refresh goes back through
     * onRefresh and initData to initPublisher.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> adapterLiveData.value = data.list
            is ViewStateData -> viewState.value = data
            is ToRegistrations -> _navigation.value =
                NavigationCommand.To(R.id.registrations, actionNavHost = R.id.nav_host_bottom_nav_fragment)
            is ToCourses -> _navigation.value =
                NavigationCommand.To(R.id.profile_courses, actionNavHost = R.id.nav_host_bottom_nav_fragment)
            is ToLicences -> _navigation.value =
                NavigationCommand.To(R.id.licences, actionNavHost = R.id.nav_host_bottom_nav_fragment)
            is ToMyProfileEdit -> _navigation.value =
                NavigationCommand.To(R.id.my_profile_edit, actionNavHost = R.id.nav_host_bottom_nav_fragment)
            is Refresh -> onRefresh()
        }
    }

    override fun onRefresh() {
        initData()
    }

    /**
     * Passes the adapter position into the subject, so the toggle runs inside the stream.
     */
    override fun onExpandClick(position: Int) {
        onExpandClick.onNext(position)
    }

    override fun onItemClick(position: Int) {
        onItemClick.onNext(position)
    }

    /**
     * A field's row: its label, and its value with dateOfBirth in the user's date format.
     */
    private fun profileData(field: FormField) = ProfileData(
        resources.getString(R.string.dot_holder, field.label),
        if (field.name == DATE_OF_BIRTH)
            getDateCustomFormat(
                field.displayValue,
                "yyyy-MM-dd",
                UserSessionManager.getPreferences()?.dateFormat ?: "",
                locale
            )
        else
            field.displayValue
    )

    /**
     * PublishSubject does not replay, so an emission here starts a load only once the streams from
     * addObservable are subscribed.
     */
    fun initData() {
        initPublisher.onNext()
    }

    fun onProfileEditClick() {
        onProfileEditClick.onNext()
    }
}
