/*
 * Loads a match's club events for a type, flattens them into label and item rows, and turns clicks
 * and bus broadcasts into Data values. initData stores matchId and type and pushes initPublisher.
 * The init stream fetches, maps and emits AdapterData or EmptyStateData, and onSubscribe routes
 * each result into LiveData. Every stream reads the shared matchId and type when it emits, and
 * item clicks index into the last delivered list, so initData must run first.
 */
package de.fennotix.matches.single_club_events

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.renvifen.api.models.Event
import com.renvifen.api.models.Type
import com.renvifen.api_common.interactors.events.EventsInteractor
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.EmptyStateData
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import de.fennotix.matches.R
import de.fennotix.matches.club_event_list.ui.ClubEventListBottomSheet
import de.fennotix.matches.event_list.ui.EventListBottomSheet
import de.fennotix.matches.single_club_events.controller.AdapterItem
import de.fennotix.matches.single_club_events.controller.ClubEventListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SingleClubEventsVM(
    val interactor: EventsInteractor,
    val rxBus: RxBus
) : PapercutViewModel(), ClubEventListener {

    val initPublisher = PublishSubject.create<Unit>()
    val addEventClick = PublishSubject.create<Unit>()
    val onItemClick = PublishSubject.create<Int>()

    /**
     * Set only by initData, and read by the streams at emission time rather than when they were
     * built.
     */
    private var matchId: Long = -1
    private var type: String = ""


    /**
     * Item clicks resolve positions against this list, so it must match the rows currently
     * rendered.
     */
    val adapterLiveData = MutableLiveData<List<AdapterItem>>()
    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // flatMap runs a new fetch for each initPublisher emission. Because onErrorReturn sits on
        // the inner stream, a failed fetch becomes OnError without ending the outer stream, so
        // later refreshes still work.
        val init = initPublisher.flatMap {
            interactor.getClubEvents(matchId, type).map { mapAdapterData(it) }.map {
                // An empty mapped list only comes from zero types, since every type adds at least
                // a label row.
                if (it.isEmpty()) EmptyStateData(
                    isEmpty = true,
                    title = resources.getString(R.string.event_empty_title),
                    description = resources.getString(R.string.event_empty_description),
                ) else AdapterData(it)
            }.offToMainThread()
                .onErrorReturn { OnError(ErrorLayout, it) }
        }
        val addEventObservable = addEventClick.map<Data> {
            BottomSheetData(
                EventListBottomSheet(),
                "EventListBottomSheet",
                Bundle().apply {
                    putString("EXTRA_TYPE", type)
                    putLong("EXTRA_ID", matchId)
                    putBoolean("EXTRA_IS_CLUB_EVENT", true)
                }
            )
        }

        // Reload the events when the club event broadcast arrives
        val rxBusObservable = rxBus.publisIntSubject.map<Data> {
            // onRefresh re-runs initData, so the reload flows through the init stream; NoOp
            // matches no branch in onSubscribe.
            if (it == RxBus.UPDATE_EVENT_LIST) onRefresh()
            NoOp()
        }
        val onItemClickObservable=onItemClick.map<Data> {
            BottomSheetData(
                ClubEventListBottomSheet(),
                "ClubEventListBottomSheet",
                Bundle().apply {
                    putString("EXTRA_TYPE", type)
                    putLong("EXTRA_ID", matchId)
                    putBoolean("EXTRA_IS_CLUB_EVENT", true)
                    // Requires that a list was already delivered and that the row at the clicked
                    // position has a Parcelable payload.
                    putParcelable("EXTRA_PARCEL",adapterLiveData.value!![it].payload as Parcelable)
                }
            )
        }
        list.add(init)
        list.add(addEventObservable)
        list.add(rxBusObservable)
        list.add(onItemClickObservable)
        return list
    }

    override fun onSubscribe(data: Data) {
        // AdapterData clears both the error and empty layouts, and EmptyStateData clears only the
        // error layout. Any other Data, such as NoOp, is ignored here.
        if (data is AdapterData) {
            hideErrorLayout()
            hideEmptyState()
            adapterLiveData.value = data.list
        } else if (data is BottomSheetData)
            (_showBottomSheet as SingleLiveEvent<BottomSheetData>).value = data
        else if (data is EmptyStateData) {
            hideErrorLayout()
            (isEmptyState as MutableLiveData<EmptyStateData>).value = data
        }
    }

    override fun onRefresh() {
        initData(matchId, type)
    }

    /**
     * A type with two match phases yields three rows: a label with typeId -1, then one item per
     * phase that shares the type's id and carries the phase as its payload. Null matchPhases
     * yields only the label.
     */
    fun mapAdapterData(list: List<Type>): List<AdapterItem> {
        val returnedList = arrayListOf<AdapterItem>()

        list.forEach { type ->
            returnedList.add(
                AdapterItem(
                    type = "TYPE_CLUB_EVENT_LABEL",
                    id = type.id.toLong(),
                    typeId = -1L,
                    title = type.name ?: ""
                )
            )

            type.matchPhases?.forEach { matchPhase ->
                returnedList.add(
                    AdapterItem(
                        type = "TYPE_CLUB_EVENT_ITEM",
                        id = type.id.toLong(),
                        typeId = matchPhase.phaseTypeId.toLong(),
                        title = matchPhase.phaseTypeName ?: "",
                        subtitle = getEventMinutes(matchPhase.matchEvents?:arrayListOf()),
                        payload=matchPhase
                    )
                )

            }
        }
        return returnedList
    }

    /**
     * Joins the display minutes with ", " and adds no separator after the last one, so 12 and 45
     * give "12, 45" and an empty list gives "".
     */
    private fun getEventMinutes(events: List<Event>): String {
        var string = ""
        for ((i, _) in events.withIndex()) {

            string = string + events[i].displayMinute + (", ".takeIf { i != events.lastIndex }
                ?: "")
        }
        return string
    }

    fun initData(matchId: Long, type: String) {
        this.matchId = matchId
        this.type = type
        // Loading is flagged before the fetch is triggered, so it is already set when the result
        // arrives.
        _isLoading.value = true
        initPublisher.onNext()
    }

    override fun onItemClick(position: Int) {
        // Relays the clicked adapter position into the onItemClick stream.
        onItemClick.onNext(position)

    }

    fun onBackClick() {
        _backPress.call()
    }

    fun addEventClick() {
        addEventClick.onNext()
    }
}
