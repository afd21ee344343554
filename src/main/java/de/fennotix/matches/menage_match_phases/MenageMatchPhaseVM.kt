/*
 * Turns a MatchPhases snapshot into list rows and lets the user add or delete one phase per click.
 * initData stores the match id and pushes the snapshot into initPublisher, and onActionClick
 * pushes the clicked position into onActionPublisher. Both streams go to the base class through
 * addObservable. Each Data value they emit returns in onSubscribe, which either writes rows to
 * liveAdapterData or publishes the new phases on the RxBus. An action reads its row from the
 * current liveAdapterData, so initData must have produced rows before any click.
 */
package de.fennotix.matches.menage_match_phases

import androidx.lifecycle.MutableLiveData
import com.renvifen.api.models.MatchPhases
import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import de.fennotix.matches.R
import de.fennotix.matches.menage_match_phases.controller.AdapterItem
import de.fennotix.matches.menage_match_phases.controller.MenageMatchPhaseListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class MenageMatchPhaseVM(
    val interactor: MatchInteractor,
    val rxBus: RxBus
) : PapercutViewModel(), MenageMatchPhaseListener {
    companion object {
        const val TYPE_REGULAR = "regular"
    }

    val liveAdapterData = MutableLiveData<List<AdapterItem>>()
    private val initPublisher = PublishSubject.create<MatchPhases>()
    private val onActionPublisher = PublishSubject.create<Int>()
    var id = -1L

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // init
        val init = this.initPublisher.map { mapMatchPhases(it) }
        // add or remove the clicked phase
        val action = this.onActionPublisher
            .flatMap {
                // The position indexes the rows last shown. The !! throws if no rows exist yet.
                // Because this is a flatMap, several clicks can have requests running at the same
                // time.
                getObservable(this.liveAdapterData.value!![it])
                    .map<Data> {
                        // One server result fills a single DataList with both the rebuilt rows for
                        // the list and the raw phases for the bus.
                        DataList().apply {
                            this.add(mapMatchPhases(it))
                            this.add(RxBusData(it))
                        }
                    }
                    .offToMainThread()
                    .onErrorReturn { e -> OnError(ErrorSnack(), e) }
            }
        // adding
        list.add(init)
        list.add(action)
        return list
    }

    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> this.liveAdapterData.value = data.mutableList
            // notify listeners about the changed match phases
            is RxBusData -> rxBus.publishSubject(Pair(RxBus.ACTION_RELOAD_MATCH_INFO, data.matchPhases))
        }
    }

    override fun onActionClick(position: Int, id: Long) {
        this._isLoading.value = true
        this.onActionPublisher.onNext(position)
    }

    fun initData(matchPhases: MatchPhases, id: Long) {
        this.id = id
        this.initPublisher.onNext(matchPhases)
    }

    fun onDismiss() {
        this._dismissDialog.call()
    }

    fun getObservable(item: AdapterItem): Observable<MatchPhases> {
        // The row's icon chooses the request. Add rows send the payload's type, or an empty string
        // when it is null. Every other row is deleted by its own id; for example, a remove row
        // with id 7 calls deleteMatchPhase(this.id, 7).
        return if (item.actionIcon == R.drawable.ic_add) {
            this.interactor.saveMatchAddPhase(this.id, item.payload!!.type ?: "")
        } else {
            this.interactor.deleteMatchPhase(this.id, item.id)
        }
    }

    fun mapMatchPhases(matchPhases: MatchPhases): Data {
        val adapterItems = ArrayList<AdapterItem>()
        // delete items
        adapterItems.addAll(matchPhases.matchPhases
            ?.filter {
                it.type != TYPE_REGULAR
            }
            ?.map {
                AdapterItem(
                    id = it.id,
                    title = it.phaseTypeName ?: "",
                    actionIcon = R.drawable.ic_remove,
                    payload = it
                )
            } ?: ArrayList()
        )
        // add items
        matchPhases.addableMatchPhases?.let {
            // Add rows come after all remove rows, so positions count the remove rows first. With
            // two removable phases and one addable phase, position 2 is the add row.
            adapterItems.addAll(it.map { matchPhase ->
                AdapterItem(
                    id = matchPhase.id,
                    title = matchPhase.phaseTypeName ?: "",
                    actionIcon = R.drawable.ic_add,
                    payload = matchPhase
                )
            })
        }
        return AdapterData(adapterItems)
    }

    override fun onRefresh() {

    }
}
