/*
 * Loads a match's player and team-official lineups, splits the players into starters and
 * substitutes, and shows them as labelled adapter rows. initData stores the match id and type and
 * signals initPublisher. The stream built in addObservable then fetches both lineups, zips them,
 * and emits an AdapterData plus header text for the add/edit container. onSubscribe sends each
 * Data kind to live data, navigation, a bottom sheet or the bus. List clicks arrive through
 * SingleMatchListener, and a reload action on the bus repeats the last initData call.
 */
package de.fennotix.matches.selected_lineup

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renvifen.api.models.Player
import com.renvifen.api_common.interactors.lineup.LineupInteractor
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import de.fennotix.matches.R
import de.fennotix.matches.single_lineup_player.ui.SingleLineupPlayerBottomSheet
import de.fennotix.matches.single_match_club.AdapterData
import de.fennotix.matches.single_match_club.ToAddEditLineup
import de.fennotix.matches.single_match_club.controller.AdapterItem
import de.fennotix.matches.single_match_club.controller.SingleMatchListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SelectedLineupVM(val lineupInteractor: LineupInteractor,
                       val rxBus: RxBus
) :
    PapercutViewModel(), SingleMatchListener {

    /**
     * The lineup requests, bundles and onRefresh read these values, so they stay -1 and empty
     * until initData runs.
     */
    private var matchId: Long = -1L
    private var type = ""


    /**
     * A PublishSubject does not replay, so a signal sent before the players stream is subscribed
     * is lost.
     */
    private val initPublisher: PublishSubject<Unit> = PublishSubject.create()

    val adapterDataLiveData: MutableLiveData<List<AdapterItem>> = MutableLiveData()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {

        // matchId and type are read when each signal arrives, so a refresh uses the values set
        // just before it.
        val players = initPublisher.flatMap {
            val playersApi = lineupInteractor.getPlayersLineup(matchId, type)
            val teamOfficialsApi = lineupInteractor.getTeamOfficialsLineup(matchId, type)

            // zip waits until both requests have emitted, so rows appear only after both players
            // and officials have loaded.
            Observable.zip(playersApi, teamOfficialsApi) { lineupPlayers, lineupTeamOfficialsDto ->
                DataList().apply {
                    // A player goes to the starters only when the flag is true and to the
                    // substitutes only when it is false. A player with no lineupProperties or a
                    // null flag is in neither list, and a null player list gives two empty lists.
                    val startingLineup = lineupPlayers.players?.filter { it.lineupProperties?.startingLineup == true }?.toMutableList()
                        ?: listOf<Player>().toMutableList()

                    val substitutions = lineupPlayers.players?.filter { it.lineupProperties?.startingLineup == false }?.toMutableList()
                        ?: listOf<Player>().toMutableList()

                    val teamOfficials = lineupTeamOfficialsDto

                    // A missing lock flag counts as false and is copied onto every mapped player.
                    val lockShirtNumber = lineupPlayers.lockShirtNumber ?: false

                    add(mapPlayersAndOfficials(startingLineup, substitutions, teamOfficials, lockShirtNumber))
                    // The header text takes the total player count and the starter count, for
                    // example 18 and 11.
                    val string = resources.getString(R.string.starting_lineup_holder, lineupPlayers.players?.size?.toString() ?: 0, startingLineup.size.toString())
                    add(UpdateAddEditLineupContainer(string))
                }
            }.map {
                it as Data
            }.offToMainThread().onErrorReturn {
                OnError(ErrorLayout, it)
            }
        }

        // Every label click opens the add/edit screen with the stored match id and type, whichever
        // label was clicked.
        val editLineup = onLabelClick.map<Data> {
            val bundle = Bundle().apply {
                putLong("EXTRA_ID", matchId)
                putString("EXTRA_DATA", type)
            }
            ToAddEditLineup(bundle)
        }

        // 10041941 on the bus asks this screen to reload
        val reload = rxBus.publisIntSubject.map {
            if (it == RxBus.ACTION_RELOAD_LINEUP) {
                Reload
            } else {
                NoOp()
            }
        }

        // The click position indexes the whole adapter list, label rows included, and that row's
        // Player payload goes into the sheet's bundle.
        val playerSheet = onItemClick.map<Data> {
            val bundle = Bundle().apply {
                putLong("EXTRA_ID", matchId)
                putString("EXTRA_DATA", type)
                putParcelable("EXTRA_PARCEL", adapterDataLiveData.value!![it].payload!!)
            }
            BottomSheetData(SingleLineupPlayerBottomSheet(), "SingleLineupPlayerBottomSheet", bundle)
        }

        list.add(players)
        list.add(editLineup)
        list.add(reload)
        list.add(playerSheet)

        return list
    }

    /**
     * Data kinds not matched here, such as NoOp, have no effect in this method.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> {
                adapterDataLiveData.value = data.list
            }
            is ToAddEditLineup -> _navigation.value = NavigationCommand.To(R.id.addEditLineupFragment, data.bundle, actionNavHost = R.id.nav_host_bottom_nav_fragment)
            is Reload -> onRefresh()
            is BottomSheetData -> _showBottomSheet.value = data
            is UpdateAddEditLineupContainer -> {
                // 31121994 tells the add/edit lineup container to update its text
                rxBus.publishSubject(RxBus.UPDATE_EDIT_LINEUP to data.string)
            }
        }
    }

    override fun onRefresh() {
        initData(matchId, type)
    }

    /**
     * onRefresh and the bus reload repeat this call with the stored values.
     */
    fun initData(
        matchId: Long,
        type: String
    ) {
        this.matchId = matchId
        this.type = type
        _isLoading.value = true
        initPublisher.onNext()
    }

    /**
     * Rows are ordered starting-lineup label, starters, substitutions label, substitutes. Each
     * label's role reads add when its group is empty and edit otherwise.
     */
    private fun mapPlayersAndOfficials(
        players: List<Player>,
        substitutions: List<Player>,
        teamOfficialsDto: List<Player>,
        lockShirtNumber: Boolean
    ): Data {
        val list = mutableListOf<AdapterItem>()

        val startingLineupHolder = AdapterItem(
            type = "TYPE_LABEL",
            name = resources.getString(R.string.starting_lineup),
            role = if (players.isEmpty()) {
                resources.getString(R.string.add)
            } else {
                resources.getString(R.string.edit)
            }
        )
        list.add(startingLineupHolder)

        val mappedPlayers = players.map {
            // Sets the flag on the fetched Player itself, which is the object passed on when its
            // row is clicked.
            it.lockShirtNumber = lockShirtNumber
            AdapterItem(
                type = "TYPE_ITEM_MIDDLE",
                id = it.id ?: -1,
                name = it.name ?: "",
                imageUrl = it.image ?: "",
                number = it.lineupProperties?.shirtNumber ?: "",
                role = "${it.lineupProperties?.captainMark ?: ""} ${it.lineupProperties?.position ?: ""}",
                payload = it
            )
        }.toMutableList()

        checkHolderTypes(mappedPlayers)
        list.addAll(mappedPlayers)

        val substitutionsHolder = AdapterItem(
            type = "TYPE_LABEL",
            name = resources.getString(R.string.substitutions),
            role = if (substitutions.isEmpty()) {
                resources.getString(R.string.add)
            } else {
                resources.getString(R.string.edit)
            }
        )
        list.add(substitutionsHolder)

        val mappedSubstitutions = substitutions.map {
            it.lockShirtNumber = lockShirtNumber

            AdapterItem(
                type = "TYPE_ITEM_MIDDLE",
                id = it.id ?: -1,
                name = it.name ?: "",
                imageUrl = it.image ?: "",
                number = it.lineupProperties?.shirtNumber ?: "",
                role = "${it.lineupProperties?.captainMark ?: ""} ${it.lineupProperties?.position ?: ""}",
                payload = it
            )
        }.toMutableList()

        checkHolderTypes(mappedSubstitutions)
        list.addAll(mappedSubstitutions)

        return AdapterData(list)
    }

    /**
     * Changes row shapes in place within one group. A single row becomes SINGLE_TOP. With three
     * rows the first is TOP, the middle keeps MIDDLE and the last is BOTTOM. An empty group is
     * left unchanged.
     */
    private fun checkHolderTypes(lineupPlayersOfficials: MutableList<AdapterItem>) {
        if (lineupPlayersOfficials.isNotEmpty()) {
            if (lineupPlayersOfficials.size == 1) {
                lineupPlayersOfficials[0].type = "TYPE_ITEM_SINGLE_TOP"
            } else {
                lineupPlayersOfficials.first().type = "TYPE_ITEM_TOP"
                lineupPlayersOfficials.last().type = "TYPE_ITEM_BOTTOM"
            }
        }
    }

    /**
     * Adapter click positions are pushed here and become bottom-sheet requests in addObservable.
     */
    private val onItemClick: PublishSubject<Int> = PublishSubject.create()
    override fun onItemClick(position: Int) {
        onItemClick.onNext(position)
    }

    private val onLabelClick: PublishSubject<Int> = PublishSubject.create()
    override fun onLabelClick(position: Int) {
        onLabelClick.onNext(position)
    }

    override fun onPlClick(position: Int) {}

    override fun onClubEventClick(position: Int) {}

    override fun onFullScreenClick(position: Int) {}


}
