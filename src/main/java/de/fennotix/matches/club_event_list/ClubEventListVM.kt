/*
 * View model that turns a MatchPhase into list rows and a title, and turns row clicks into
 * navigation. initData stores the type, id and phase and pushes the phase into initPublisher.
 * addObservable maps that phase into a DataList holding AdapterData and ViewState, and maps
 * clicked positions into a ToAddEditEvent bundle. onSubscribe routes each Data either to LiveData
 * or to navigation, and onRefresh replays initData with the stored values.
 */
package de.fennotix.matches.club_event_list

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.renvifen.api.models.MatchPhase
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.PapercutViewModel

import de.fennotix.matches.R
import de.fennotix.matches.club_event_list.controller.AdapterItem
import de.fennotix.matches.club_event_list.controller.ClubEventListListener

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ClubEventListVM : PapercutViewModel(), ClubEventListListener {

    //Data
    val liveAdapterData = MutableLiveData<List<AdapterItem>>()
    val viewState = MutableLiveData<ViewState>()

    //Params
    val initPublisher: PublishSubject<MatchPhase> = PublishSubject.create()
    private val onItemClick: PublishSubject<Int> = PublishSubject.create()
    private var matchPhase: MatchPhase? = null
    private var id = -1L
    private var type = ""

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {

        val observable: Observable<Data> = initPublisher.map {
            val list = DataList()
            // Requires matchEvents to be non-null. Each event becomes a row whose id is -1 when
            // missing and whose label is "type: minute"; for example, type name A and minute 12
            // give "A: 12", and a missing type gives ": 12".
            val adapterItemList = it.matchEvents!!.map { matchEvent ->
                AdapterItem(
                    matchEvent.id ?: -1,
                    "${matchEvent.type?.name ?: ""}: ${matchEvent.displayMinute ?: ""}", matchEvent
                )
            }.toMutableList()
            list.add(AdapterData(adapterItemList))
            list.add(ViewState(it.phaseTypeName ?: ""))
            list
        }

        val onItemClickObservable: Observable<Data> = onItemClick.map {
            val extras = Bundle()
            extras.putString("EXTRA_TYPE", type)
            extras.putLong("EXTRA_DATA", id)
            // Reads the row at the clicked position from the current LiveData value, so a click
            // only works after onSubscribe has set liveAdapterData.
            extras.putParcelable("EXTRA_PARCEL", liveAdapterData.value!![it].payload)
            // The event's own type is passed separately so the target screen gets it without
            // unpacking the event.
            extras.putParcelable("EXTRA_PARCEL_TYPE", liveAdapterData.value!![it].payload.type)
            extras.putBoolean("EXTRA_IS_CLUB_EVENT", true)
            extras.putBoolean("EXTRA_IS_EDIT", true)
            ToAddEditEvent(extras)
        }

        list.add(observable)
        list.add(onItemClickObservable)

        return list
    }

    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> {
                hideErrorLayout()
                liveAdapterData.value = data.list
            }
            is ToAddEditEvent -> {
                // The dialog is dismissed before navigation to the add/edit screen in the
                // bottom-nav host.
                _dismissDialog.call()
                _navigation.value = NavigationCommand.To(
                    actionId = R.id.addEditPlayerEvent,
                    bundle = data.bundle,
                    actionNavHost = R.id.nav_host_bottom_nav_fragment
                )
            }
            is ViewState -> {
                viewState.value = data
            }
        }
    }

    override fun onRefresh() {
        // Requires initData to have run first, because matchPhase is null until then.
        initData(type, id, matchPhase!!)
    }

    fun initData(type: String, id: Long, matchPhase: MatchPhase) {
        // The fields are stored before the emit, so later clicks and refreshes use the values from
        // this call.
        this.type = type
        this.id = id
        this.matchPhase = matchPhase
        _isLoading.value = true
        initPublisher.onNext(matchPhase)
    }

    override fun onItemClick(position: Int) {
        onItemClick.onNext(position)
    }

    fun onDismiss() {
        _dismissDialog.call()
    }
}
