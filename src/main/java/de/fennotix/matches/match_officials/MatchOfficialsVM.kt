/*
 * Drives a match's officials screen: it loads assigned officials and open roles, removes an
 * official, opens the selection screen for an open role, and explains why an official is
 * unavailable. initData and the listener methods push values into PublishSubjects. addObservable
 * turns each subject, plus the shared RxBus, into a stream of Data values, and onSubscribe applies
 * those values to LiveData, navigation or the bus. liveAdapterData holds the last loaded rows, and
 * click positions are looked up in it, so row clicks need a completed load first.
 */
package de.fennotix.matches.match_officials

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.renvifen.api.models.Official
import com.renvifen.api.models.Roles
import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SnackData

import de.fennotix.matches.R
import de.fennotix.matches.match_officials.controller.AdapterItem
import de.fennotix.matches.match_officials.controller.MatchOfficialListener

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.PublishSubject

class MatchOfficialsVM(val interactor: MatchInteractor, val rxBus: RxBus) : PapercutViewModel(), MatchOfficialListener {

    /**
     * These subjects feed the streams built in addObservable: match ids to load, and adapter
     * positions for action clicks and row clicks.
     */
    private val initPublisher: PublishSubject<Long> = PublishSubject.create()
    private val onActionPublisher: PublishSubject<Int> = PublishSubject.create()
    private val onItemClickPublisher: PublishSubject<Int> = PublishSubject.create()

    /**
     * Set by initData and -1 until then; removal, navigation and refresh all read it instead of
     * taking an id.
     */
    var id: Long = -1
    val liveAdapterData = MutableLiveData<List<AdapterItem>>()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {

        // zip pairs the roles and officials responses, so mapOfficials runs only once both have
        // emitted. onErrorReturn sits inside the flatMap, so a failed load ends only that inner
        // stream and later ids still start new loads.
        val mainObservable = initPublisher.flatMap { matchId ->
            Observable.zip(
                interactor.getMatchRole(matchId),
                interactor.getMatchOfficials(matchId),
                BiFunction { roles: List<Roles>, officials: List<Official> ->
                    mapOfficials(roles, officials)
                }
            )
                .offToMainThread()
                .onErrorReturn { err ->
                    OnError(ErrorLayout, err)
                }
        }

        // The row's action icon, chosen in mapOfficials, decides the branch: assigned officials
        // carry the remove icon and open roles carry the add icon.
        val actionObservable = onActionPublisher.flatMap { index ->
            val item = liveAdapterData.value!![index]
            when (item.actionIcon) {
                R.drawable.ic_remove -> {
                    // Deletes by the row's deletionId, which mapOfficials sets to -1 when the
                    // official has no registration id.
                    interactor.removeMatchOfficials(
                        id,
                        item.deletionId
                    )
                        .map<Data> {
                            // On success the list carries Refresh, to reload this screen, and
                            // RefreshBus, to tell other screens.
                            var data = DataList()
                            data.add(Refresh)
                            data.add(RefreshBus)
                            data
                        }
                        .offToMainThread()
                        .onErrorReturn { err ->
                            OnError(ErrorSnack(), err)
                        }
                }
                else -> {
                    // The title embeds the role label, and the selection screen receives the
                    // role's type id and the stored match id.
                    val bundle = Bundle()
                    bundle.putString("EXTRA_TITLE", resources.getString(R.string.select_official, item.label))
                    bundle.putLong("EXTRA_REF_TYPE_ID", item.id)
                    bundle.putLong("EXTRA_MATCH_ID", id)
                    Observable.just(ToSelectMatchOfficials(bundle))
                }
            }
        }

        val itemClickObservable = actionObservable
            .map { data -> data }

        // 31121992 on the bus asks this screen to reload
        val mainBusObservable = rxBus.publishSubject
            .map {
                // Only the reload-officials action becomes Refresh; every other bus event becomes
                // NoOp.
                when (it.first!!.toInt()) {
                    RxBus.ACTION_RELOAD_MATCH_OFFICIALS -> Refresh
                    else -> NoOp()
                }
            }

        val explainClickObservable = onItemClickPublisher.map {
            var item = liveAdapterData.value!![it]
            // Rows without an unavailability message yield NoOp, so tapping them shows nothing.
            if (!item.payload?.unavailabilityMessage.isNullOrEmpty()) {
                SnackData(item.payload?.unavailabilityMessage!!, R.color.red_brick)
            } else {
                NoOp()
            }
        }

        list.add(mainObservable)
        list.add(itemClickObservable)
        list.add(mainBusObservable)
        list.add(explainClickObservable)

        return list
    }

    /**
     * Assigned officials come first with a remove icon, then open roles with an add icon. For
     * example, two officials and one role give three rows, and the last row shows the unassigned
     * text with status -1.
     */
    private fun mapOfficials(
        matchRoles: List<Roles>,
        officials: List<Official>
    ): Data {
        val list: MutableList<AdapterItem> = mutableListOf()

        officials.forEach {
            list.add(
                AdapterItem(
                    "TYPE_OFFICIAL",
                    it.regTypeId,
                    it.role ?: "",
                    it.image ?: "",
                    it.name ?: resources.getString(R.string.unassigned),
                    it.status?.icon != null,
                    getStatusId(it),
                    it.status?.name ?: "",
                    R.drawable.ic_remove,
                    true,
                    it.registrationId ?: -1L,
                    it.id ?: -1L,
                    if (it.unavailabilityMessage.isNullOrEmpty()) R.color.white else R.color.red_brick,
                    it
                )
            )
        }
        matchRoles.forEach {
            list.add(
                AdapterItem(
                    "TYPE_OFFICIAL",
                    it.regTypeId,
                    it.role,
                    "",
                    resources.getString(R.string.unassigned),
                    false,
                    -1,
                    "",
                    R.drawable.ic_add,
                    true
                )
            )
        }

        return AdapterData(list)
    }

    override fun onSubscribe(data: Data) {
        // NoOp and any other Data type match no branch and are ignored.
        when (data) {
            is AdapterData -> {
                // A successful load clears an error layout left by an earlier failure.
                hideErrorLayout()
                liveAdapterData.value = data.mutableList
            }
            is Refresh -> {
                onRefresh()
            }
            is RefreshBus -> {
                // notifies other screens on the bus that officials changed
                rxBus.publishSubject(Pair(RxBus.ACTION_RELOAD_MATCH_INFO, Unit))
            }
            is ToSelectMatchOfficials -> {
                // Opens the selection screen inside the bottom-navigation host.
                _navigation.value =
                    NavigationCommand.To(
                        R.id.selectMatchOfficialsFragment,
                        data.bundle,
                        actionNavHost = R.id.nav_host_bottom_nav_fragment
                    )
            }
            is SnackData -> {
                _showSnack.value = data
            }
        }
    }

    /**
     * Reloads with the stored id, so it repeats the last initData.
     */
    override fun onRefresh() {
        initData(id)
    }

    fun initData(matchId: Long) {
        this.id = matchId
        // The loading flag is raised before the id is emitted, so it is already on when the load
        // starts.
        _isLoading.value = true
        initPublisher.onNext(matchId)
    }

    /**
     * A missing or unknown status icon gives -1, the same value open roles use for status.
     */
    private fun getStatusId(item: Official): Int {
        return when(item.status?.icon) {
            "pending" -> R.drawable.ic_pending
            "confirmed" -> R.drawable.ic_accept
            "rejected" -> R.drawable.ic_reject
            else -> -1
        }
    }

    /**
     * Left empty, so this event does nothing on this screen.
     */
    override fun addAdditionalOfficials() {}

    fun onBackPress() {
        _backPress.call()
    }

    /**
     * position indexes liveAdapterData; the loading flag is raised before the action stream looks
     * up the row.
     */
    override fun onActionClick(position: Int, unused: Long) {
        _isLoading.value = true
        onActionPublisher.onNext(position)
    }

    override fun onItemClick(position: Int, unused: Long) {
        onItemClickPublisher.onNext(position)
    }

    /**
     * Left empty, so this event does nothing on this screen.
     */
    override fun onCopyFromPreviousClick() {}
}
