/*
 * Loads one player's match events and turns them into list rows, an empty-state notice and header
 * details for the screen. initData stores the query keys and fires initPublisher. That stream asks
 * the interactor for the events, maps them to AdapterItem rows and emits the rows and the header
 * inside a DataList. onSubscribe then sends each Data type to LiveData, navigation or a bottom
 * sheet. Row clicks and the add button go through their own subjects and build Bundles from the
 * stored keys, so initData must run before any click or refresh.
 */
package de.fennotix.matches.single_player_event

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.renvifen.api.models.Event
import com.renvifen.api.models.Player
import com.renvifen.api_common.interactors.events.EventsInteractor
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.EmptyStateData
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel

import de.fennotix.matches.R
import de.fennotix.matches.event_list.getEventIconId
import de.fennotix.matches.event_list.ui.EventListBottomSheet
import de.fennotix.matches.single_player_event.controller.AdapterItem
import de.fennotix.matches.single_player_event.controller.SinglePlayerEventListener

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SinglePlayerEventVM(
    val interactor: EventsInteractor,
    val rxBus: RxBus,
) : PapercutViewModel(), SinglePlayerEventListener {
    /**
     * Each emission starts a fresh fetch with the keys held at that moment, and flatMap lets
     * overlapping loads both deliver.
     */
    val initPublisher: PublishSubject<Unit> = PublishSubject.create<Unit>()
    val onItemClick: PublishSubject<Int> = PublishSubject.create()
    val onAddClick: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Holds the rows last shown, and the row-click stream reads positions from it, so indices
     * match what the adapter displays.
     */
    val adapterLiveData: MutableLiveData<List<AdapterItem>> = MutableLiveData()
    val viewStateLiveData: MutableLiveData<ViewState> = MutableLiveData()
    /**
     * These are placeholder values until initData sets them, so a request made earlier would use
     * the empty type and id -1.
     */
    private var type: String = ""
    private var id: Long = -1L
    private var personId: Long = -1L
    /**
     * Stays null until initData runs, and onRefresh dereferences it with !!, so refreshing before
     * init throws.
     */
    private var player: Player? = null

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val init = initPublisher.flatMap {
            interactor.getEventsForPerson(id, type, personId)
                .map<Data> { listEvent ->
                    val dataList = DataList()
                    val listAdapterItems = mapEvents(listEvent)
                    dataList.add(AdapterData(listAdapterItems))
                    // An empty result still emits an empty AdapterData first, followed by the
                    // empty-state notice.
                    if (listAdapterItems.isEmpty()) {
                        val title = resources.getString(R.string.event_empty_title)
                        val description = resources.getString(R.string.event_empty_description)
                        dataList.add(EmptyStateData(true, title, description))
                    }
                    // Header values fall back to empty strings when the player or its lineup data
                    // is missing.
                    val viewState = ViewState(
                        name = player?.name.orEmpty(),
                        image = player?.image.orEmpty(),
                        number = player?.lineupProperties?.shirtNumber.orEmpty()
                    )
                    dataList.add(viewState)
                    dataList
                }
                .offToMainThread()
                .onErrorReturn { OnError(ErrorLayout, it) }
        }

        val addEdit = onItemClick.map<Data> {
            val bundle = Bundle().apply {
                putLong("EXTRA_DATA", id)
                putString("EXTRA_TYPE", type)
                // Here it is the clicked position, and both the cached list and that row's payload
                // are required to be non-null.
                putParcelable("EXTRA_PARCEL", adapterLiveData.value!![it].payload!!)
                putParcelable("EXTRA_PAYLOAD", player)
                putBoolean("EXTRA_IS_EDIT", true)
            }
            ToAddEditPlayerEvent(bundle)
        }

        val bottomSheetList = onAddClick.map<Data> {
            val bundle = Bundle().apply {
                putString("EXTRA_TYPE", type)
                putLong("EXTRA_ID", id)
                putLong("EXTRA_PERSON_ID", personId)
                putParcelable("EXTRA_PARCEL", player)
            }
            // Only type, id, person id and player are passed, with no event payload, unlike the
            // edit path.
            BottomSheetData(EventListBottomSheet(), "EventListBottomSheet", bundle)
        }

        // Reload the events when another screen reports a change
        val refresh = rxBus.publisIntSubject.map<Data> { msgId ->
            if (msgId == RxBus.UPDATE_EVENT_LIST) onRefresh()
            // Every bus message maps to NoOp, and only UPDATE_EVENT_LIST triggers a reload, as a
            // side effect.
            NoOp()
        }

        list.add(init)
        list.add(bottomSheetList)
        list.add(addEdit)
        list.add(refresh)
        return list
    }

    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> {
                // Rows arriving clear any earlier error or empty layout, and an EmptyStateData
                // that follows can show the empty state again.
                hideErrorLayout()
                hideEmptyState()
                adapterLiveData.value = data.list
            }

            is ViewState -> viewStateLiveData.value = data
            is ToAddEditPlayerEvent -> _navigation.value = NavigationCommand.To(
                actionId = R.id.addEditPlayerEvent,
                bundle = data.bundle,
                actionNavHost = R.id.nav_host_bottom_nav_fragment
            )

            is BottomSheetData -> _showBottomSheet.value = data
            is EmptyStateData -> {
                hideErrorLayout()
                super.isEmptyState.value = data
            }

            else -> {}
        }
    }

    override fun onRefresh() {
        // Reuses the keys stored by the last initData call, so it re-runs the same query and shows
        // the loading state again.
        initData(type, id, personId, player!!)
    }

    /**
     * Only the first and last rows are re-tagged, and middle rows keep the MIDDLE type from
     * mapEvents. For example, three rows become TOP, MIDDLE, BOTTOM, one row becomes
     * SINGLE_BOTTOM, and an empty list is left unchanged.
     */
    private fun checkHolderTypes(adapterItems: List<AdapterItem>) {
        if (adapterItems.isNotEmpty()) {
            if (adapterItems.size == 1) {
                adapterItems[0].type = "TYPE_SINGLE_PLAYER_EVENT_SINGLE_BOTTOM"
            } else {
                adapterItems.first().type = "TYPE_SINGLE_PLAYER_EVENT_TOP"
                adapterItems.last().type = "TYPE_SINGLE_PLAYER_EVENT_BOTTOM"
            }
        }
    }

    private fun mapEvents(events: List<Event>): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()
        events.forEach {
            // Each event must carry an id, and a null id throws, so the load ends in OnError.
            val id = it.id!!
            val title = getEventTitle(it)
            val subtitle = getEventSubtitle(it)
            val iconEvent = getEventIconId(it.type?.fcdName.orEmpty())
            val time = it.displayMinute.orEmpty()
            val type = "TYPE_SINGLE_PLAYER_EVENT_MIDDLE"
            items.add(AdapterItem(type, id, title, subtitle, iconEvent, time, payload = it))
        }
        // Row types are adjusted in place after all rows exist, since first and last depend on the
        // final count.
        checkHolderTypes(items)
        return items
    }

    private fun getEventTitle(event: Event): String {
        // Substitution titles name the viewed player as coming in, with the shirt number in
        // brackets. Other events fall back from sub-type name to type name to the outside-match
        // phase.
        return if (event.type?.fcdName == "substitution") {
            "${resources.getString(R.string.in_holder, player?.name.orEmpty())} (${player?.lineupProperties?.shirtNumber})"
        } else {
            if (event.subType?.name != null) {
                event.subType!!.name!!
            } else if (event.type?.name != null) {
                event.type!!.name!!
            } else {
                event.outsideMatchPhase?.name.orEmpty()
            }
        }
    }

    private fun getEventSubtitle(event: Event): String {
        // Branches are checked in order. Substitutions and goals with a related role show that
        // role, as the player going out or the assist, plus an optional shirt number. Otherwise
        // the notes are shown, then the phase name, and finally an empty string.
        return when {
            event.type?.fcdName == "substitution" && event.relatedMatchRole?.name != null -> {
                resources.getString(R.string.out_holder, event.relatedMatchRole?.name) + getShirtNumber(event)
            }

            event.type?.fcdName == "goal" && event.relatedMatchRole?.name != null -> {
                resources.getString(R.string.assist_holder, event.relatedMatchRole!!.name) + getShirtNumber(event)
            }

            !event.notes.isNullOrEmpty() -> {
                event.notes!!
            }

            event.outsideMatchPhase?.name != null -> {
                event.outsideMatchPhase!!.name!!
            }

            else -> {
                ""
            }
        }
    }

    /**
     * The keys are kept for later refreshes and click bundles, then loading is shown and a fetch
     * is started.
     */
    fun initData(type: String, id: Long, personId: Long, player: Player) {
        this.type = type
        this.id = id
        this.personId = personId
        this.player = player
        _isLoading.value = true
        initPublisher.onNext()
    }

    /**
     * Adapter callback, pushed into the subject so the click is handled by the addObservable
     * stream.
     */
    override fun onItemClick(position: Int) {
        onItemClick.onNext(position)
    }

    fun onBackClick() {
        _backPress.call()
    }

    private fun getShirtNumber(event: Event): String {
        // Returns an empty string when the related role has no shirt number, so nothing is added
        // to the subtitle.
        return if (!event.relatedMatchRole?.lineupProperties?.shirtNumber.isNullOrEmpty()) {
            resources.getString(R.string.shirt_number_holder, event.relatedMatchRole?.lineupProperties?.shirtNumber.orEmpty())
        } else ""
    }

    /**
     * Pushes into onAddClick, whose stream builds the bottom-sheet data from the stored keys.
     */
    fun onAddClick() {
        onAddClick.onNext()
    }

}
