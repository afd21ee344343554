/*
 * Drives a screen that lists the players available for a match lineup. Row taps and search text go
 * into PublishSubjects, and addObservable maps each of them into a stream of Data; onSubscribe
 * then acts on each kind of Data. Shared state lives in adapterDataLiveData, whose AdapterData
 * holds the full list and a filtered list. Most handlers index filteredList by adapter position,
 * change that item in place and emit the same AdapterData again. initData has to run before
 * anything else so that matchId and type are set. Players marked "SELECTED" in their type string
 * are what addPlayerToLineupClick sends to the lineup interactor.
 */
package de.fennotix.matches.available_lineup

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.renvifen.api.models.LineupPlayerUpdate
import com.renvifen.api.models.LineupProperties
import com.renvifen.api.models.Player
import com.renvifen.api.models.PlayerToAddUpdate
import com.renvifen.api_common.interactors.lineup.LineupInteractor
import com.renvifen.app_common.extensions.DombaEditorActionListener
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.EmptyStateData
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SnackData
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent

import de.fennotix.matches.R
import de.fennotix.matches.available_lineup.controller.AdapterItem
import de.fennotix.matches.available_lineup.controller.AvaiablePlayerListener
import de.fennotix.matches.player_number.ShirtNumber
import de.fennotix.matches.player_number.ui.PlayerNumberBottomSheet
import de.fennotix.matches.single_match_club.ToAddEditLineup

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Implements the row listener, so each callback only pushes its position into the matching
 * subject; the work happens in addObservable.
 */
class AvailableLineupVM(val lineupInteractor: LineupInteractor, val rxBus: RxBus) : PapercutViewModel(),
    AvaiablePlayerListener, DombaEditorActionListener {

    private val initPublisher = PublishSubject.create<Unit>()
    private val onAddClickPublisher = PublishSubject.create<Int>()
    /**
     * Stays -1 until initData stores the real match id.
     */
    private var matchId: Long = -1
    private var type: String = ""
    /**
     * Used by mapPlayers as the initial starting-lineup flag for every player.
     */
    private var fromStartingLineup = false

    private val onSearch = PublishSubject.create<String>()
    val adapterDataLiveData = MutableLiveData<AdapterData>()

    private val onNumberClick = PublishSubject.create<Int>()
    private val onSlClick = PublishSubject.create<Int>()
    private val onPlClick = PublishSubject.create<Int>()
    private val onGkClick = PublishSubject.create<Int>()
    private val onCpClick = PublishSubject.create<Int>()
    private val onPlayerClick = PublishSubject.create<Int>()
    private val onRemoveClick = PublishSubject.create<Int>()
    private val loadPreviousClick = PublishSubject.create<Unit>()
    private val addPlayerToLineupClick = PublishSubject.create<Unit>()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val init = initPublisher
            .flatMap {
                // Reads matchId and type at emission time, so initData assigns them before it
                // emits. An empty result becomes an empty state, and a failure becomes OnError
                // with the error layout.
                lineupInteractor.availablePlayers(matchId, type)
                    .map { if (it.isEmpty()) EmptyStateData(true, R.string.no_avaiable_players, R.string.no_avaiable_players_description) else mapPlayers(it) }.offToMainThread()
                    .onErrorReturn { OnError(ErrorLayout, it) }
            }

        val onAddClick = onAddClickPublisher.map {
            val selectedPlayer = adapterDataLiveData.value!!.filteredList[it]
            // Only low, medium or missing restriction levels can be added; any other level, such
            // as "high", shows the ban message in a red snack instead.
            if (selectedPlayer.payload.restrictionlevel == RESTRICTION_LOW || selectedPlayer.payload.restrictionlevel == RESTRICTION_MEDIUM || selectedPlayer.payload.restrictionlevel == null) {
                selectedPlayer.type = when (selectedPlayer.type) {
                    "TYPE_ITEM_TOP" -> "TYPE_ITEM_SELECTED_TOP"
                    "TYPE_ITEM_MIDDLE" -> "TYPE_ITEM_SELECTED_MIDDLE"
                    "TYPE_ITEM_BOTTOM" -> "TYPE_ITEM_SELECTED_BOTTOM"
                    else -> "TYPE_ITEM_SELECTED_SINGLE_TOP"
                }
                // Requests a scroll to the top only when the newly selected item is the first row.
                adapterDataLiveData.value!!.apply { scrollToTop = selectedPlayer.type == "TYPE_ITEM_SELECTED_TOP" || selectedPlayer.type == "TYPE_ITEM_TOP" }
            } else {
                SnackData(selectedPlayer.payload.banMessage ?: "", R.color.red_brick)
            }
        }
        val onSearchClick = onSearch
            .map {
                if (adapterDataLiveData.value != null && adapterDataLiveData.value?.list != null) {
                    // Case-insensitive filter over the full list. Afterwards every position from
                    // the adapter refers to this filtered list, not to list.
                    adapterDataLiveData.value?.filteredList = adapterDataLiveData.value?.list!!.filter { item -> item.name!!.contains(it, true) }.toMutableList()
                    if (adapterDataLiveData.value?.filteredList!!.isEmpty()) EmptyStateData(
                        true,
                        resources.getString(R.string.empty_list_title),
                        resources.getString(R.string.empty_search)
                    ) else adapterDataLiveData.value!!.apply { scrollToTop = true }
                } else {
                    // Search typed before the first load does nothing.
                    NoOp()
                }
            }
            .offToMainThread()

        val onNumber = onNumberClick.map {
            val item = adapterDataLiveData.value!!.filteredList[it]
            // A locked number opens no sheet. The picked number comes back through rxBus action 0,
            // handled below.
            if (!item.lockNumber) {
                BottomSheetData(
                    PlayerNumberBottomSheet(), "PlayerNumberBottomSheet",
                    Bundle().apply {
                        putLong("EXTRA_ID", item.id)
                        putString("EXTRA_DATA", item.number)
                    })
            } else NoOp()
        }

        val onSlClick = onSlClick.map<Data> {
            (adapterDataLiveData.value!!.filteredList[it]).apply {
                // Turning starting lineup on forces played to false, but only when played is
                // non-null. For example, sl=false and pl=true becomes sl=true and pl=false, while
                // pl=null stays null.
                sl = !sl
                if (sl) {
                    pl = if (pl != null) false else pl
                }
            }
            adapterDataLiveData.value!!
        }
        val onPlClick = onPlClick.map<Data> {
            (adapterDataLiveData.value!!.filteredList[it]).apply {
                // Played can be toggled only for non-starters. A null pl becomes false on the
                // first tap.
                if (!sl) {
                    pl = pl?.not() ?: false
                }
            }
            adapterDataLiveData.value!!
        }

        val onGkClick = onGkClick.map<Data> {
            (adapterDataLiveData.value!!.filteredList[it]).apply {
                gk = !gk
            }
            adapterDataLiveData.value!!
        }

        val onCpClick = onCpClick.map<Data> {
            (adapterDataLiveData.value!!.filteredList[it]).apply {
                cp = !cp
            }
            adapterDataLiveData.value!!
        }

        val onRemoveClick = onRemoveClick.map<Data> {
            val selectedPlayer = adapterDataLiveData.value!!.filteredList[it]
            // Reverts the selected row type. Any other type falls back to TYPE_ITEM_SINGLE_TOP.
            selectedPlayer.type = when (selectedPlayer.type) {
                "TYPE_ITEM_SELECTED_TOP" -> "TYPE_ITEM_TOP"
                "TYPE_ITEM_SELECTED_MIDDLE" -> "TYPE_ITEM_MIDDLE"
                "TYPE_ITEM_SELECTED_BOTTOM" -> "TYPE_ITEM_BOTTOM"
                else -> "TYPE_ITEM_SINGLE_TOP"
            }
            adapterDataLiveData.value!!
        }

        val loadPreviousClick = loadPreviousClick.map<Data> {
            // Walks only filteredList, so players hidden by an active search don't get last match
            // values.
            for (item in adapterDataLiveData.value!!.filteredList) {
                if (item.payload.lastMatchProperties != null) {
                    // Types that are already selected are kept as they are.
                    item.type = when (item.type) {
                        "TYPE_ITEM_TOP" -> "TYPE_ITEM_SELECTED_TOP"
                        "TYPE_ITEM_MIDDLE" -> "TYPE_ITEM_SELECTED_MIDDLE"
                        "TYPE_ITEM_BOTTOM" -> "TYPE_ITEM_SELECTED_BOTTOM"
                        "TYPE_ITEM_SINGLE_TOP" -> "TYPE_ITEM_SELECTED_SINGLE_TOP"
                        else -> item.type
                    }
                    // Copies the last match's values, using "" or false when a value is missing.
                    // Played is copied as is and may be null.
                    item.number = item.payload.lastMatchProperties!!.shirtNumber ?: ""
                    item.sl = item.payload.lastMatchProperties!!.startingLineup ?: false
                    item.pl = item.payload.lastMatchProperties!!.played
                    item.gk = item.payload.lastMatchProperties!!.goalkeeper ?: false
                    item.cp = item.payload.lastMatchProperties!!.captain ?: false
                }
            }
            adapterDataLiveData.value!!.apply { scrollToTop = true }
        }

        // Action 0 carries the shirt number picked in the number bottom sheet
        val bus = rxBus.publishSubject.map {
            if (it.first == 0) {
                val response = it.second as ShirtNumber
                // Looks the id up only in filteredList; if nothing matches, the data is emitted
                // again unchanged.
                adapterDataLiveData.value!!.filteredList.firstOrNull { it.id == response.id }?.number = response.number
                adapterDataLiveData.value!!
            } else {
                NoOp(true)
            }
        }

        val addPlayerToLineup = addPlayerToLineupClick.flatMap { _ ->
            lineupInteractor.addPlayersIntoLineup(
                matchId, type,
                PlayerToAddUpdate(adapterDataLiveData.value!!.list.filter { it.type.contains("SELECTED") }.map {
                    LineupPlayerUpdate(
                        it.id,
                        LineupProperties((it.sl), it.number, it.cp, null, it.gk, null, it.pl, null)
                    )
                })
            ).map<Data> {
                // Notify other screens that the lineup changed, then reload this one
                DataList().apply {
                    // onSubscribe publishes this action on the bus, and Reload then calls
                    // onRefresh.
                    add(RxData(RxBus.ACTION_RELOAD_LINEUP))
                    add(Reload)
                }
            }.offToMainThread()
                .onErrorReturn {
                    OnError(ErrorSnack(), it)
                }
        }

        // Reload when the lineup was changed on the add/edit lineup screen
        val bus2 = rxBus.publisIntSubject
            .map {
                // Only ACTION_RELOAD_AVAILABLE_LINEUP triggers a reload; any other value, or null,
                // gives NoOp(true).
                if (it == null || it != RxBus.ACTION_RELOAD_AVAILABLE_LINEUP) NoOp(true) else Reload
            }

        val playerClick = onPlayerClick
            .map {
                val item = adapterDataLiveData.value!!.filteredList[it]
                // Tapping a high-restriction player only shows their ban message; other levels
                // give NoOp.
                if (item.payload.restrictionlevel == RESTRICTION_HIGH) SnackData(
                    item.payload.banMessage ?: "",
                    R.color.red_brick
                ) else NoOp()
            }

        list.add(init)
        list.add(onAddClick)
        list.add(onSearchClick)
        list.add(onNumber)
        list.add(onSlClick)
        list.add(onPlClick)
        list.add(onGkClick)
        list.add(onCpClick)
        list.add(onRemoveClick)
        list.add(loadPreviousClick)
        list.add(bus)
        list.add(bus2)
        list.add(addPlayerToLineup)
        list.add(playerClick)
        return list
    }

    /**
     * Any Data type not matched here, for example NoOp or OnError, gets no action in this method.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> {
                hideErrorLayout()
                hideEmptyState()
                // Replaces the shared state that all position-based handlers read.
                adapterDataLiveData.value = data
            }
            is ToAddEditLineup -> {
                _navigation.value = NavigationCommand.To(
                    R.id.addEditLineupFragment,
                    data.bundle,
                    false,
                    R.id.nav_host_bottom_nav_fragment
                )
            }
            is EmptyStateData -> {
                hideErrorLayout()
                isEmptyState.value = data
            }
            is BottomSheetData -> _showBottomSheet.value = data
            is RxData -> rxBus.publishInt(data.actionId)
            is Reload -> onRefresh()
            is SnackData -> _showSnack.value = data
        }
    }

    /**
     * Reruns the load with the arguments saved by the last initData call.
     */
    override fun onRefresh() {
        initData(matchId, type, fromStartingLineup)
    }

    fun initData(matchId: Long, type: String, fromStartingLineup: Boolean) {
        this.matchId = matchId
        this.type = type
        this.fromStartingLineup = fromStartingLineup
        // The loading flag goes up before the request is fired.
        _isLoading.value = true
        initPublisher.onNext()
    }

    /**
     * Every player starts as an unselected TYPE_ITEM_MIDDLE row. The id falls back to -1, and
     * played is null unless flying substitutions are on. High and medium restriction get a red
     * color, others white.
     */
    private fun mapPlayers(it: List<Player>): Data {
        val list = ArrayList<AdapterItem>()
        val items = it.map {
            AdapterItem(
                "TYPE_ITEM_MIDDLE",
                it.registrationId ?: -1,
                it.name ?: "",
                it.shirtNumber ?: "",
                fromStartingLineup,
                if (it.flyingSubstitutions == true) it.lineupProperties?.played == true else null,
                false,
                false,
                it,
                it.flyingSubstitutions ?: false,
                if (it.restrictionlevel == RESTRICTION_HIGH || it.restrictionlevel == RESTRICTION_MEDIUM) R.color.red_brick else R.color.white,
                it.lockShirtNumber ?: false
            )
        }
        // Fixes up the first and last rows before the list is exposed.
        checkHolderTypes(items)
        list.addAll(items)
        // The same list instance serves as both list and filteredList, so edits before any search
        // reach both.
        return AdapterData(list, list, true)
    }

    /**
     * Marks row positions while keeping the selected state. For example, 3 items become TOP,
     * MIDDLE, BOTTOM, and 1 item becomes SINGLE_TOP. An empty list is left as it is.
     */
    private fun checkHolderTypes(lineupPlayersOfficials: List<AdapterItem>) {
        if (lineupPlayersOfficials.isNotEmpty()) {
            if (lineupPlayersOfficials.size == 1) {
                lineupPlayersOfficials[0].type =
                    if (lineupPlayersOfficials[0].type.contains("SELECTED")) "TYPE_ITEM_SELECTED_SINGLE_TOP"
                    else "TYPE_ITEM_SINGLE_TOP"
            } else {
                lineupPlayersOfficials.first().type =
                    if (lineupPlayersOfficials.first().type.contains("SELECTED")) "TYPE_ITEM_SELECTED_TOP"
                    else "TYPE_ITEM_TOP"
                lineupPlayersOfficials.last().type =
                    if (lineupPlayersOfficials.last().type.contains("SELECTED")) "TYPE_ITEM_SELECTED_BOTTOM"
                    else "TYPE_ITEM_BOTTOM"
            }
        }
    }

    override fun onAddClick(position: Int) {
        onAddClickPublisher.onNext(position)
    }

    override fun onRemoveClick(position: Int) {
        onRemoveClick.onNext(position)
    }

    override fun onNumberClick(position: Int) {
        onNumberClick.onNext(position)
    }

    override fun onSlClick(position: Int) {
        onSlClick.onNext(position)
    }

    override fun onPlClick(position: Int) {
        onPlClick.onNext(position)
    }

    override fun onGkClick(position: Int) {
        onGkClick.onNext(position)
    }

    override fun onCpClick(position: Int) {
        onCpClick.onNext(position)
    }

    /**
     * Selects every visible player that has last match properties.
     */
    fun loadPreviousClick() {
        loadPreviousClick.onNext()
    }

    override fun onPlayerClick(position: Int) {
        onPlayerClick.onNext(position)
    }

    /**
     * skipInitialValue keeps the search from firing when the binding is first attached.
     */
    fun initBidingsObservables(
        observer: InitialValueObservable<TextViewTextChangeEvent>
    ) {
        addMediumDisposable(
            observer
                .skipInitialValue()
                .map { it.text.toString() }
                .offToMainThread()
                .subscribe {
                    onSearch.onNext(it)
                }
        )
    }

    /**
     * Hides the keyboard on any editor action and returns true to consume it.
     */
    override fun onEditorAction(viewId: Int, actionId: Int): Boolean {
        hideKeyboard()
        return true
    }

    /**
     * Raises the loading flag, then sends the selected players to the lineup.
     */
    fun addPlayerToLineupClick() {
        _isLoading.value = true
        addPlayerToLineupClick.onNext()
    }

    /**
     * Values compared against payload.restrictionlevel to decide whether a player can be added and
     * which row color to use.
     */
    companion object {
        const val RESTRICTION_HIGH = "high"
        const val RESTRICTION_MEDIUM = "medium"
        const val RESTRICTION_LOW = "low"
    }
}
