/*
 * Shows the club-official roles for one match and side, and turns a tapped role into navigation to
 * the official selection screen. initData stores the match id and side, then pushes the roles into
 * initPublisher. The stream from addObservable maps those roles into adapter data, and onSubscribe
 * writes that data into liveAdapterData. A click pushes its position into onActionPublisher, whose
 * mapping reads liveAdapterData, so the role list must have been delivered before any click.
 */
package de.fennotix.matches.menage_club_official_type

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.renvifen.api.models.Official
import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.PapercutViewModel

import de.fennotix.matches.R
import de.fennotix.matches.menage_match_phases.controller.AdapterItem
import de.fennotix.matches.menage_match_phases.controller.MenageMatchPhaseListener

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class MenageClubOfficialTypeVM(val interactor: MatchInteractor) : PapercutViewModel(),
    MenageMatchPhaseListener {
    val liveAdapterData: MutableLiveData<List<AdapterItem>> = MutableLiveData()

    private val initPublisher: PublishSubject<ArrayList<Official>> = PublishSubject.create()
    private val onActionPublisher: PublishSubject<Int> = PublishSubject.create()

    /**
     * Stays -1 until initData runs; it is sent as EXTRA_MATCH_ID.
     */
    var id: Long = -1L

    /**
     * Stays empty until initData runs; it is sent unchanged as EXTRA_DATA.
     */
    var homeOrAway: String = ""

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val initObservable = initPublisher.map { refList ->
            mapMatchPhases(refList)
        }

        // Emits one DataList in which the navigation event comes before Dismiss.
        val onActionObservable = onActionPublisher.map<Data> { position ->
            DataList().apply {
                // Throws if no role list has arrived yet. Position 2 picks the third row.
                val item = liveAdapterData.value!![position]
                val bundle = Bundle().apply {
                    putString(
                        "EXTRA_TITLE",
                        resources.getString(R.string.select_official, item.title)
                    )
                    // This id is the role's regTypeId, set in mapMatchPhases.
                    putLong("EXTRA_REF_TYPE_ID", item.id)
                    putLong("EXTRA_MATCH_ID", this@MenageClubOfficialTypeVM.id)
                    putString("EXTRA_DATA", this@MenageClubOfficialTypeVM.homeOrAway)
                }
                add(ToSelectClubOfficials(bundle))
                add(Dismiss)
            }
        }

        list.add(initObservable)
        list.add(onActionObservable)
        return list
    }

    override fun onSubscribe(data: Data) {
        when (data) {
            is de.fennotix.matches.menage_match_phases.AdapterData -> {
                // The AdapterData matched here is the menage_match_phases type that mapMatchPhases
                // emits.
                liveAdapterData.value = data.mutableList
            }
            is ToSelectClubOfficials -> {
                _navigation.value = NavigationCommand.To(
                    actionId = R.id.selectClubOfficialsFragment,
                    bundle = data.bundle,
                    actionNavHost = R.id.nav_host_bottom_nav_fragment
                )
            }
            is Dismiss -> {
                onDismiss()
            }
        }
    }

    /**
     * The position indexes liveAdapterData's current list.
     */
    override fun onActionClick(position: Int, refereeType: Long) {
        _isLoading.value = true
        // The actual navigation runs later, when onActionObservable's result reaches onSubscribe.
        onActionPublisher.onNext(position)
    }

    override fun onRefresh() {
    }

    fun initData(roleList: ArrayList<Official>, id: Long, homeOrAway: String) {
        this@MenageClubOfficialTypeVM.id = id
        this@MenageClubOfficialTypeVM.homeOrAway = homeOrAway
        // id and homeOrAway are stored before the push, so the stream and later clicks see them.
        initPublisher.onNext(roleList)
    }

    private fun mapMatchPhases(roleList: ArrayList<Official>): Data {
        // Each Official becomes one row with an add icon and keeps the Official as payload2. A
        // null role becomes an empty title.
        return de.fennotix.matches.menage_match_phases.AdapterData(roleList.map {
            AdapterItem(
                id = it.regTypeId,
                title = it.role ?: "",
                actionIcon = R.drawable.ic_add,
                payload2 = it
            )
        }.toMutableList())
    }

    fun onDismiss() {
        _dismissDialog.call()
    }

    companion object {
        const val TYPE_REGULAR = "regular"
    }
}
