/*
 * Backs a screen listing a match team's club officials by turning user events into Rx streams
 * whose Data results drive navigation, bottom sheets and the adapter list. initData must run
 * first: it stores the match id and the home/away key that every stream reads, then fires the
 * load. Loading pairs the roles that can still be added with the current team officials, caches
 * the roles in officialRole and maps the officials to rows in liveAdapterData. Removing or copying
 * officials also publishes ACTION_RELOAD_LINEUP on the RxBus.
 */
package de.fennotix.matches.club_officials

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.renvifen.api.models.Official
import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel

import de.fennotix.matches.R
import de.fennotix.matches.match_officials.controller.AdapterItem
import de.fennotix.matches.match_officials.controller.MatchOfficialListener
import de.fennotix.matches.menage_club_official_type.ui.MenageClubOfficialTypeBottomSheet

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Implements MatchOfficialListener, so adapter callbacks arrive as the override methods below and
 * feed the publishers.
 */
class ClubOfficialsVM(
    val interactor: MatchInteractor,
    val rxBus: RxBus,
) : PapercutViewModel(), MatchOfficialListener {
    private val initPublisher: PublishSubject<Unit> = PublishSubject.create()
    private val onActionPublisher: PublishSubject<Int> = PublishSubject.create()
    private val copyFromPreviousPublisher: PublishSubject<Unit> = PublishSubject.create()
    private val addAdditionalOfficialClickPublisher: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Stays null until a load succeeds. The add-additional stream reads it with !!, so that click
     * must follow a completed load.
     */
    var officialRole: List<Official>? = null
    /**
     * id and homeOrAway keep these defaults until initData assigns them, and each interactor call
     * reads them.
     */
    var id = -1L
    var homeOrAway = ""
    val liveAdapterData = MutableLiveData<List<AdapterItem>>()

    /**
     * Appends five event streams to list and returns it. Each stream maps one kind of user or bus
     * event to a Data value.
     */
    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val initObservable = initPublisher.flatMap {
            // zip emits only after both interactor calls return. onErrorReturn sits inside
            // flatMap, so a failed load becomes an OnError item and initPublisher can still fire
            // later reloads.
            Observable.zip(
                interactor.getOfficialRolesToAdd(id, homeOrAway),
                interactor.getTeamOfficials(id, homeOrAway),
                BiFunction<List<Official>, List<Official>, Data> { officialRole, officials ->
                    this.officialRole = officialRole
                    mapOfficials(officials)
                }
            )
                .offToMainThread()
                .onErrorReturn { error -> OnError(ErrorLayout, error) }
        }

        // The click position indexes the current row list. When officials exist, index 0 is the
        // copy-from-previous header, so official rows start at index 1.
        val onActionObservable = onActionPublisher.map { liveAdapterData.value!![it] }
            .flatMap {
                // mapOfficials gives a row the remove icon only when its official has an id. Other
                // rows are empty role slots, and tapping one opens the selection screen.
                if (it.actionIcon == R.drawable.ic_remove) {
                    interactor.removeClubOfficial(
                        id,
                        homeOrAway,
                        it.deletionId
                    ).map<Data> {
                        // Bundles two effects: Refresh reloads this list and RefreshBus tells the
                        // lineup screen to reload.
                        DataList().apply {
                            add(Refresh)
                            add(RefreshBus)
                        }
                    }
                        .offToMainThread()
                        .onErrorReturn { error -> OnError(ErrorSnack(), error) }
                } else {
                    Observable.just(
                        ToSelectClubOfficials(
                            Bundle().apply {
                                putString(
                                    "EXTRA_TITLE",
                                    resources.getString(
                                        R.string.select_official,
                                        it.label
                                    )
                                )
                                putLong("EXTRA_REF_TYPE_ID", it.id)
                                putLong("EXTRA_MATCH_ID", id)
                                putString("EXTRA_DATA", homeOrAway)
                            }
                        )
                    )
                }
            }
            .map { it }

        // Bus code 10041943 asks this screen to reload
        val refreshObservable = rxBus.publishSubject.map { if (it.first == RxBus.ACTION_RELOAD_CLUB_OFFICIALS) Refresh else NoOp() }
        // The copied list is mapped straight into rows instead of reloading. officialRole is not
        // refreshed here, so the add-additional footer still reflects the last full load.
        val copyFromPreviousObservable = copyFromPreviousPublisher.flatMap {
            interactor.copyFromPreviousTeamOfficials(
                id,
                homeOrAway
            )
                .map<Data> {
                    DataList().apply {
                        add(mapOfficials(it))
                        add(RefreshBus)
                    }
                }
                .offToMainThread()
                .onErrorReturn { error -> OnError(ErrorSnack(), error) }
        }

        val addAdditionalOfficialClickObservable = addAdditionalOfficialClickPublisher.map<Data> {
            BottomSheetData(
                MenageClubOfficialTypeBottomSheet(),
                "MenageClubOfficialTypeBottomSheet",
                Bundle().apply {
                    // Passes a new ArrayList built from the cached roles, together with the match
                    // id and home/away key, to the bottom sheet.
                    putParcelableArrayList("EXTRA_PARCEL", ArrayList(officialRole!!))
                    putLong("EXTRA_MATCH_ID", id)
                    putString("EXTRA_DATA", homeOrAway)
                }
            )
        }

        list.add(initObservable)
        list.add(onActionObservable)
        list.add(refreshObservable)
        list.add(copyFromPreviousObservable)
        list.add(addAdditionalOfficialClickObservable)
        return list
    }

    override fun onItemClick(position: Int, id: Long) {}

    /**
     * Sets the loading flag before publishing so the spinner covers the remove call or the
     * navigation.
     */
    override fun onActionClick(position: Int, id: Long) {
        _isLoading.value = true
        onActionPublisher.onNext(position)
    }

    override fun onCopyFromPreviousClick() {
        _isLoading.value = true
        copyFromPreviousPublisher.onNext()
    }

    override fun addAdditionalOfficials() {
        addAdditionalOfficialClickPublisher.onNext()
    }

    /**
     * The stored values also let onRefresh repeat this call unchanged.
     */
    fun initData(id: Long, homeOrAway: String) {
        this.id = id
        this.homeOrAway = homeOrAway
        _isLoading.value = true
        initPublisher.onNext()
    }

    fun onBackPress() = _backPress.call()

    /**
     * Maps the status icon key to a drawable. A null official, status or icon, or an unknown key,
     * yields -1.
     */
    private fun getStatusId(official: Official?) = when (official?.status?.icon) {
        "confirmed" -> R.drawable.ic_accept
        "pending" -> R.drawable.ic_pending
        "rejected" -> R.drawable.ic_reject
        else -> -1
    }

    /**
     * AdapterData hides any error layout and replaces the rows. This when has no else branch, so
     * other Data types are ignored here.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is de.fennotix.matches.match_officials.AdapterData -> {
                hideErrorLayout()
                liveAdapterData.value = data.mutableList
            }
            is ToSelectClubOfficials -> {
                _navigation.value = NavigationCommand.To(
                    actionId = R.id.selectClubOfficialsFragment,
                    bundle = data.bundle,
                    actionNavHost = R.id.nav_host_bottom_nav_fragment
                )
            }
            is BottomSheetData -> _showBottomSheet.value = data
            is Refresh -> onRefresh()
            is RefreshBus -> rxBus.publishInt(RxBus.ACTION_RELOAD_LINEUP)
        }
    }

    /**
     * Reloads with the stored id and homeOrAway, fetching both roles and officials again.
     */
    override fun onRefresh() = initData(id, homeOrAway)

    /**
     * Builds the rows in order: header, officials, footer. Example: two officials and a non-empty
     * role cache give four rows (the copy header, two official rows and the add-additional
     * footer). No officials and no roles give an empty list.
     */
    private fun mapOfficials(data: List<Official>): Data {
        val mutableList = mutableListOf<AdapterItem>()

        if (data.isNotEmpty())
            mutableList.add(AdapterItem("TYPE_COPY_FROM_PREVIOUS"))

        data.forEach { official ->
            mutableList.add(
                AdapterItem(
                    "TYPE_OFFICIAL",
                    official.regTypeId,
                    official.role.orEmpty(),
                    official.image.orEmpty(),
                    official.name ?: resources.getString(R.string.unassigned),
                    official.status?.icon != null,
                    getStatusId(official),
                    official.status?.name.orEmpty(),
                    if (official.id == null) R.drawable.ic_add else R.drawable.ic_remove,
                    true,
                    official.registrationId ?: -1L,
                    official.id ?: -1L
                )
            )
        }
        // The footer depends on officialRole from the latest load, not on the data argument.
        if (officialRole?.isNotEmpty() == true)
            mutableList.add(AdapterItem("TYPE_ADD_ADDITIONAL"))

        return de.fennotix.matches.match_officials.AdapterData(mutableList)
    }

}
