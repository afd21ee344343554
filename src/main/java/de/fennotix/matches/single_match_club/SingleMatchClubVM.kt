package de.fennotix.matches.single_match_club

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvifen.api.models.Lineup
import com.renvifen.api.models.MatchEventConfiguration
import com.renvifen.api.models.MatchTransitionStatus
import com.renvifen.api.models.NullWrapper
import com.renvifen.api.models.Player
import com.renvifen.api.models.SVG
import com.renvifen.api.models.StatusTransitionUpdate
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.events.EventsInteractor
import com.renvifen.api_common.interactors.kit.KitInteractor
import com.renvifen.api_common.interactors.lineup.LineupInteractor
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.utils.formatTime
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.PapercutViewModel
import de.fennotix.matches.R
import de.fennotix.matches.event_list.ui.EventListBottomSheet
import de.fennotix.matches.kit_picker.ui.KitPickerBottomSheet
import de.fennotix.matches.single_match_club.controller.AdapterItem
import de.fennotix.matches.single_match_club.controller.SingleMatchListener
import de.fennotix.matches.transition_status_description.ui.TransitionStatusDescriptionBottomSheet
import de.fennotix.matches.transition_status_list.ui.TransitionStatusListBottomSheet
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale

class SingleMatchClubVM(
    val lineupInteractor: LineupInteractor,
    val eventsInteractor: EventsInteractor,
    val kitInteractor: KitInteractor,
    val rxBus: RxBus) : PapercutViewModel(), SingleMatchListener {

    var maxPlayersInLineup = 0
    var maxPlayersInStartingLineup = 0

    private var matchId: Long = -1L
    private var type = ""

    val matchClubViewStatusMutableData = MutableLiveData<ClubStatusState>()

    private val onDotsClick = PublishSubject.create<Unit>()

    private val initPublisher = PublishSubject.create<Unit>()
    private val defaultMatchTransitionRotation = PublishSubject.create<Unit>()
    private val onLabelClick = PublishSubject.create<Int>()

    private val onItemClick = PublishSubject.create<Int>()

    private val onClubEventClick = PublishSubject.create<Int>()

    private var onPlClick: PublishSubject<Int> = PublishSubject.create()
    private var onFullScreenClick: PublishSubject<Int> = PublishSubject.create()

    private var isFullScreenModEnabled = false

    val adapterDataLiveData = MutableLiveData<List<AdapterItem>>()

    private val locale: Locale = UserSessionManager.getLocale()

    /**
     * This is a single live event, so each scroll position is delivered once.
     */
    protected val _scrollTo = SingleLiveEvent<Int>()
    val scrollTo: LiveData<Int>
        get() = _scrollTo

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {

        val init: Observable<Data> = initPublisher.flatMap {
            // The six requests are zipped, so nothing is emitted until all of them succeed. If any
            // one fails, the whole refresh becomes NoOp and the current list and status stay as
            // they were. matchId and type are read when each trigger fires, so initData must set
            // them before it emits.
            Observable.zip(lineupInteractor.getPlayersLineup(matchId, type),
                lineupInteractor.getTeamOfficialsLineup(matchId, type),
                lineupInteractor.getMatchClubStatus(matchId, type),
                eventsInteractor.getMatchEventConfiguration(matchId, type),
                kitInteractor.getKit(matchId, type, "player"),
                kitInteractor.getKit(matchId, type, "goalkeeper"),
                {
                        playersLineup: Lineup,
                        teamOfficialsLineup: List<Player>,
                        matchClubStatus: MatchTransitionStatus,
                        matchEventConfiguration: MatchEventConfiguration,
                        kitPlayers: NullWrapper<SVG>,
                        kitGoalkeeper: NullWrapper<SVG>,
                    ->
                    val dataList = DataList()
                    // A missing limit becomes 0.
                    maxPlayersInLineup = playersLineup.maxPlayersInLineup ?: 0
                    maxPlayersInStartingLineup = playersLineup.maxPlayersInStartingLineup ?: 0

                    // A player whose startingLineup flag is null lands in neither list, so such a
                    // player is not shown at all.
                    val startingLineupList = ArrayList(playersLineup.players?.filter { it.lineupProperties?.startingLineup == true }?.toMutableList() ?: emptyList())
                    val substitutionsList = ArrayList(playersLineup.players?.filter {  it.lineupProperties?.startingLineup == false }?.toMutableList() ?: emptyList())

                    dataList.add(mapPlayersAndOfficials(playersLineup,
                            startingLineupList, substitutionsList,
                            teamOfficialsLineup,
                            matchEventConfiguration,
                            playersLineup.flyingSubstitutions,
                            kitPlayers,
                            kitGoalkeeper))
                    // Both results go out in one DataList: the adapter rows and the status header.
                    dataList.add(mapTransitionStatus(matchClubStatus))
                    dataList
                })
                .map<Data> { it }.offToMainThread()
                .onErrorReturn { NoOp() }
        }

        // Labels are told apart by their localized text. Any label other than team officials or
        // kits, meaning starting lineup or substitutions, opens the add/edit lineup screen.
        val labelClick: Observable<Data> = onLabelClick.map { pos ->

            val data: Data

            val value = adapterDataLiveData.value!!
            val item: AdapterItem = value[pos]

            when {

                item.name == resources.getString(R.string.team_officials) -> {

                    val bundle = Bundle()
                    bundle.putLong("EXTRA_ID", matchId)
                    bundle.putString("EXTRA_DATA", type)
                    data = ToClubOfficials(bundle)
                }

                item.name == resources.getString(R.string.kits) -> {

                    val bundle = Bundle().apply {
                        putLong("EXTRA_ID", matchId)
                        putString("EXTRA_DATA", type)
                    }

                    data = BottomSheetData(KitPickerBottomSheet(), "KitPickerBottomSheet", bundle)
                }

                else -> {

                    val bundle = Bundle()
                    bundle.putLong("EXTRA_ID", matchId)
                    bundle.putString("EXTRA_DATA", type)
                    // This is true only for the starting lineup label, so the substitutions label
                    // opens the same screen with false.
                    bundle.putBoolean("EXTRA_FROM_STARTING_LINEUP", item.name == resources.getString(R.string.starting_lineup))
                    data = ToAddEditLineup(bundle)
                }
            }

            data
        }

        // Any event on the bus triggers a full reload of this match club screen.
        val onWsEvent: Observable<Data> = rxBus.publisIntSubject.map<Data> {
            Reload
        }

        val onDotsClick: Observable<Data> = onDotsClick.map {

            val data: Data

            // Without a loaded status, or with no other transitions, the dots do nothing.
            if (matchClubViewStatusMutableData.value != null && matchClubViewStatusMutableData.value!!.bottomSheetStatuses.isNotEmpty()) {
                val bundle = Bundle()

                bundle.putParcelableArrayList("EXTRA_DATA", ArrayList(matchClubViewStatusMutableData.value!!.bottomSheetStatuses))
                bundle.putLong("EXTRA_ID", matchId)
                bundle.putString("EXTRA_TYPE", type)

                data = BottomSheetData(TransitionStatusListBottomSheet(), "TransitionStatusListBottomSheet", bundle)
            } else {
                data = NoOp()
            }

            data
        }

        // This flips the played flag on the row's own payload object before the request is sent.
        // On success the screen reloads from the server. On failure it maps to NoOp, and the
        // in-memory payload keeps the flipped value.
        val plClick: Observable<Data> = onPlClick.flatMap { pos ->

            val item = adapterDataLiveData.value!![pos]
            val lineupProperties = item.payload!!.lineupProperties!!
            lineupProperties.played = !item.pl!!

            lineupInteractor.updatePlayerIntoLineup(matchId, item.id, type, lineupProperties)
                .map<Data> { Reload }.offToMainThread()
                .onErrorReturn { NoOp() }
        }

        // This needs a loaded status value. With no default transition it emits NoOp.
        val matchStatusRotation: Observable<Data> =
            defaultMatchTransitionRotation.flatMap {
                if (matchClubViewStatusMutableData.value!!.payloadNext != null) {

                    val payloadNext = matchClubViewStatusMutableData.value!!.payloadNext!!

                    val bundle = Bundle().apply {
                        putString("EXTRA_TYPE", type)
                        putLong("EXTRA_ID", matchId)
                        // The description starts as null. Whether it is required comes from the
                        // next transition.
                        putParcelable("EXTRA_DATA", StatusTransitionUpdate(matchId, payloadNext.id, null, payloadNext.descRequired))
                    }

                    Observable.just(BottomSheetData(TransitionStatusDescriptionBottomSheet(), "TransitionStatusDescriptionBottomSheet", bundle))
                } else {
                    Observable.just(NoOp())
                }
            }
                .map<Data> { it }

        val onItemClick: Observable<Data> = onItemClick.map { pos ->

            val data: Data

            // players without any events get the event list sheet, others the event screen
            val openBottomSheet = adapterDataLiveData.value!![pos].payload != null &&
                            adapterDataLiveData.value!![pos].payload?.matchEvents != null &&
                            adapterDataLiveData.value!![pos].payload?.matchEvents?.isEmpty() == true

            if(openBottomSheet){

                val bundle = Bundle().apply {
                    putString("EXTRA_TYPE", type)
                    putLong("EXTRA_ID", matchId)
                    putLong("EXTRA_PERSON_ID", adapterDataLiveData.value!![pos].payload?.id ?: -1L)
                    putParcelable("EXTRA_PARCEL", adapterDataLiveData.value!![pos].payload!!)
                }

                data = BottomSheetData(EventListBottomSheet(), "EventListBottomSheet", bundle)

            } else {

                val bundle = Bundle().apply {
                    putString("EXTRA_TYPE", type)
                    putLong("EXTRA_ID", matchId)
                    putLong("EXTRA_PERSON_ID", adapterDataLiveData.value!![pos].payload?.id ?: -1L)
                    putParcelable("EXTRA_PARCEL", adapterDataLiveData.value!![pos].payload!!)
                }

                data = ToSinglePlayerEvent(bundle)
            }

            data
        }

        val onClubEventClick: Observable<Data> = onClubEventClick.map { pos ->

            val data: Data

            // openBottomSheet comes from the row itself. The sheet variant is flagged as a club
            // event and carries no person id.
            if (adapterDataLiveData.value!![pos].openBottomSheet) {
                val bundle = Bundle().apply {
                    putString("EXTRA_TYPE", type)
                    putLong("EXTRA_ID", matchId)
                    putBoolean("EXTRA_IS_CLUB_EVENT", true)
                }

                data = BottomSheetData(EventListBottomSheet(), "EventListBottomSheet", bundle)

            } else {

                val bundle = Bundle().apply {
                    putString("EXTRA_TYPE", type)
                    putLong("EXTRA_ID", matchId)
                }

                data = ToSingleClubEvents(bundle)
            }

            data
        }

        val onFullScreenClick: Observable<Data> = onFullScreenClick.map { pos ->

            // update isFullScreen mode
            isFullScreenModEnabled = adapterDataLiveData.value?.firstOrNull {
                it.type == "TYPE_LABEL" || it.type == "TYPE_FULL_LABEL"
            }?.imageSrc == R.drawable.ic_open_in_full

            // update views types
            val dataList = DataList()
            // Every row type swaps with its full-screen twin. TYPE_KIT only goes to TYPE_FULL_KIT,
            // and every type not listed here, TYPE_FULL_KIT included, falls to the else branch and
            // becomes TYPE_KIT.
            val list = adapterDataLiveData.value!!.map { item ->

                when (item.type) {

                    "TYPE_LABEL" -> {
                        item.copy(
                            type = "TYPE_FULL_LABEL",
                            imageSrc = R.drawable.ic_close_fullscreen
                        )
                    }

                    "TYPE_FULL_LABEL" -> {
                        item.copy(
                        type = "TYPE_LABEL",
                        imageSrc = R.drawable.ic_open_in_full
                    )
                    }

                    "TYPE_ITEM_TOP" -> {
                        item.copy(type = "TYPE_FULL_ITEM_TOP")
                    }

                    "TYPE_FULL_ITEM_TOP" -> {
                        item.copy(type = "TYPE_ITEM_TOP")
                    }

                    "TYPE_FULL_ITEM_MIDDLE" -> {
                        item.copy(type = "TYPE_ITEM_MIDDLE")
                    }

                    "TYPE_ITEM_MIDDLE" -> {
                        item.copy(type = "TYPE_FULL_ITEM_MIDDLE")
                    }

                    "TYPE_FULL_ITEM_BOTTOM" -> {
                        item.copy(type = "TYPE_ITEM_BOTTOM")
                    }

                    "TYPE_ITEM_BOTTOM" -> {
                        item.copy(type = "TYPE_FULL_ITEM_BOTTOM")
                    }

                    "TYPE_ITEM_SINGLE_TOP" -> {
                        item.copy(
                            type = "TYPE_FULL_ITEM_SINGLE_TOP"
                        )
                    }

                    "TYPE_FULL_ITEM_SINGLE_TOP" -> {
                        item.copy(
                            type = "TYPE_ITEM_SINGLE_TOP"
                        )
                    }

                    "TYPE_CLUB_EVENT" -> {
                        item.copy(
                            type = "TYPE_FULL_CLUB_EVENT"
                        )
                    }

                    "TYPE_FULL_CLUB_EVENT" -> {
                        item.copy(
                            type = "TYPE_CLUB_EVENT"
                        )
                    }

                    "TYPE_KIT" -> {
                        item.copy(
                            type = "TYPE_FULL_KIT"
                        )
                    }

                    // the warning text has no full screen variant
                    "TYPE_LABEL_TEXT" -> item

                    else -> {
                        item.copy(
                            type = "TYPE_KIT"
                        )
                    }
                }
            }

            // The new list is posted before ScrollTo, so the scroll position is applied to the
            // rebuilt rows.
            dataList.add(AdapterData(list))
            dataList.add(ScrollTo(pos))

            dataList
        }

        list.add(init)
        list.add(labelClick)
        list.add(onDotsClick)
        list.add(onWsEvent)
        list.add(matchStatusRotation)
        list.add(onItemClick)
        list.add(onClubEventClick)
        list.add(plClick)
        list.add(onFullScreenClick)
        return list
    }

    /**
     * Rows and status hide the error layout. Reload goes back through onRefresh, and navigation
     * targets stay inside the bottom navigation host.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> {
                hideErrorLayout()
                adapterDataLiveData.value = data.list
            }
            is ToAddEditLineup -> {
                _navigation.value = NavigationCommand.To(R.id.addEditLineupFragment, data.bundle, false, R.id.nav_host_bottom_nav_fragment)
            }
            is ToClubOfficials -> {
                _navigation.value = NavigationCommand.To(R.id.clubOfficialsFragment, data.bundle, false, R.id.nav_host_bottom_nav_fragment)
            }
            is ToSinglePlayerEvent -> {
                _navigation.value = NavigationCommand.To(R.id.singlePlayerEventFragment, data.bundle, false, R.id.nav_host_bottom_nav_fragment)
            }
            is ToSingleClubEvents -> {
                _navigation.value = NavigationCommand.To(R.id.singleClubEventsFragment, data.bundle, false, R.id.nav_host_bottom_nav_fragment)
            }
            is Reload -> onRefresh()
            is ClubStatusState -> {
                hideErrorLayout()
                matchClubViewStatusMutableData.value = data
            }
            is BottomSheetData -> {
                _showBottomSheet.value = data
            }
            is ScrollTo -> {
                _scrollTo.value = data.position
            }
        }
    }

    override fun onRefresh() {
        initData(matchId, type)
    }

    /**
     * The ids are stored before the publisher fires, because the init stream reads them when it
     * runs. Loading is switched on here and is not cleared in this class.
     */
    fun initData(matchId: Long, type: String) {
        this.matchId = matchId
        this.type = type

        _isLoading.value = true

        initPublisher.onNext()
    }

    private fun mapPlayersAndOfficials(lineup: Lineup,
                                       startingLineup: List<Player>,
                                       substitutions: List<Player>,
                                       officials: List<Player>,
                                       matchEvent: MatchEventConfiguration,
                                       flyingSubstitutions: Boolean?,
                                       kitPlayers: NullWrapper<SVG>,
                                       kitGoalkeeper: NullWrapper<SVG>): Data {

        val list = ArrayList<AdapterItem>()

        // A club event count of 0 hides the label image and shows an empty string in place of "0".
        if (matchEvent.showClubEvents) {
            list.add(
                AdapterItem(
                    if (isFullScreenModEnabled) "TYPE_FULL_CLUB_EVENT" else  "TYPE_CLUB_EVENT",
                    name = resources.getString(R.string.club_events),
                    openBottomSheet = matchEvent.clubEventsCount == 0,
                    subtitle = if (matchEvent.clubEventsCount == 0) "" else matchEvent.clubEventsCount.toString())
            )
        }

        list.add(AdapterItem(
            if (isFullScreenModEnabled) "TYPE_FULL_LABEL" else "TYPE_LABEL",
            name = resources.getString(R.string.starting_lineup),
            isFullScreenButtonVisible = true,
            openBottomSheet = false,
            role = if (startingLineup.isEmpty())
                resources.getString(R.string.add)
            else resources.getString(R.string.edit),
            imageSrc = if (isFullScreenModEnabled) R.drawable.ic_close_fullscreen else R.drawable.ic_open_in_full
        ))

        if (lineup.maxSubstitutionOpportunitiesExceededWarning != null) {
            // This is added only when the server sends a warning. It has no full-screen variant.
            list.add(AdapterItem("TYPE_LABEL_TEXT", -1L, lineup.maxSubstitutionOpportunitiesExceededWarning ?: ""))
        }

        val startingLineupPlayersList = ArrayList(startingLineup.mapIndexed { _, player ->

            AdapterItem(
                if (isFullScreenModEnabled) "TYPE_FULL_ITEM_MIDDLE" else "TYPE_ITEM_MIDDLE",
                player.id ?: -1L,
                player.name ?: "",
                player.image ?: "",
                player.lineupProperties?.shirtNumber ?: "",
                "${player.lineupProperties?.captainMark ?: ""} ${player.lineupProperties?.positionMark ?: ""}",
                false,
                player,
                player.matchEvents?.any { it.type?.fcdName == "yellow" || it.type?.fcdName == "officialYellow" } ?: false,
                player.matchEvents?.any { it.type?.fcdName == "red" || it.type?.fcdName == "expulsion" } ?: false,
                player.matchEvents?.any { it.type?.fcdName == "2ndYellow" } ?: false,
                player.matchEvents?.any { it.type?.fcdName == "temporaryDismissal" } ?: false,
                player.matchEvents?.any { it.type?.fcdName == "2ndTemporaryDismissal" } ?: false,
                false,
                // substituted out: some bench player's substitution event points at this player
                substitutions.any { substitution ->
                    substitution.matchEvents?.any { event -> event.type?.fcdName == "substitution" && event.relatedMatchRole?.id == player.id } == true
                },
                player.matchEvents?.count { it.type?.fcdName == "goal" } ?: 0,
                player.matchEvents?.count { it.type?.fcdName == "ownGoal" } ?: 0,
                player.matchEvents?.count { it.type?.fcdName == "penalty" || it.type?.fcdName == "penaltyShotoutGoal" } ?: 0,
                player.matchEvents?.count { it.type?.fcdName == "penaltyFailed" || it.type?.fcdName == "penaltyShotoutMiss" || it.type?.fcdName == "penaltyShotoutSave" } ?: 0,
                player.matchEvents?.count { it.type?.fcdName == "penalty6m" } ?: 0,
                player.matchEvents?.count { it.type?.fcdName == "penalty10m" } ?: 0
            )
        })

        checkHolderTypes(startingLineupPlayersList)

        list.addAll(startingLineupPlayersList)

        list.add(
            AdapterItem(
                if (isFullScreenModEnabled) "TYPE_FULL_LABEL" else "TYPE_LABEL",
                name = resources.getString(R.string.substitutions),
                isFullScreenButtonVisible = true,
                openBottomSheet = false,
                role = if (substitutions.isEmpty())
                    resources.getString(R.string.add)
                else resources.getString(R.string.edit),
                imageSrc = if (isFullScreenModEnabled) R.drawable.ic_close_fullscreen else R.drawable.ic_open_in_full
            )
        )

        val substitutionsPlayersList = ArrayList(substitutions.mapIndexed { _, player ->

            AdapterItem(
                if (isFullScreenModEnabled) "TYPE_FULL_ITEM_MIDDLE" else "TYPE_ITEM_MIDDLE",
                player.id ?: -1L,
                player.name ?: "",
                player.image ?: "",
                player.lineupProperties?.shirtNumber ?: "",
                "${player.lineupProperties?.captainMark ?: ""} ${player.lineupProperties?.positionMark ?: ""}",
                false,
                player,
                player.matchEvents?.any { it.type?.fcdName == "yellow" || it.type?.fcdName == "officialYellow" } ?: false,
                player.matchEvents?.any { it.type?.fcdName == "red" || it.type?.fcdName == "expulsion" } ?: false,
                player.matchEvents?.any { it.type?.fcdName == "2ndYellow" } ?: false,
                player.matchEvents?.any { it.type?.fcdName == "temporaryDismissal" } ?: false,
                player.matchEvents?.any { it.type?.fcdName == "2ndTemporaryDismissal" } ?: false,
                player.lineupProperties?.startingLineup == false && player.matchEvents?.any { it.type?.fcdName == "substitution" } == true,
                false,
                player.matchEvents?.count { it.type?.fcdName == "goal" } ?: 0,
                player.matchEvents?.count { it.type?.fcdName == "ownGoal" } ?: 0,
                player.matchEvents?.count { it.type?.fcdName == "penalty" ||  it.type?.fcdName == "penaltyShotoutGoal" } ?: 0,
                player.matchEvents?.count { it.type?.fcdName == "penaltyFailed" || it.type?.fcdName == "penaltyShotoutMiss" || it.type?.fcdName == "penaltyShotoutSave" } ?: 0,
                player.matchEvents?.count { it.type?.fcdName == "penalty6m" } ?: 0,
                player.matchEvents?.count { it.type?.fcdName == "penalty10m" } ?: 0,
                pl = if (flyingSubstitutions == true) player.lineupProperties?.played ?: false else null
            )
        })

        checkHolderTypes(substitutionsPlayersList)

        list.addAll(substitutionsPlayersList)

        list.add(
            AdapterItem(
                if (isFullScreenModEnabled) "TYPE_FULL_LABEL" else "TYPE_LABEL",
                name = resources.getString(R.string.team_officials),
                isFullScreenButtonVisible = true,
                openBottomSheet = false,
                role = if (officials.isEmpty())
                    resources.getString(R.string.add)
                else resources.getString(R.string.edit),
                imageSrc = if (isFullScreenModEnabled) R.drawable.ic_close_fullscreen else R.drawable.ic_open_in_full
            )
        )

        val teamOfficialsList = ArrayList(officials.mapIndexed { _, teamOfficialLineup ->

            AdapterItem(
                if (isFullScreenModEnabled) "TYPE_FULL_ITEM_MIDDLE" else "TYPE_ITEM_MIDDLE",
                teamOfficialLineup.id ?: -1L,
                teamOfficialLineup.name ?: "",
                teamOfficialLineup.image ?: "",
                null,
                teamOfficialLineup.role ?: "",
                false,
                teamOfficialLineup,
                teamOfficialLineup.matchEvents?.any { it.type?.fcdName == "yellow" || it.type?.fcdName == "officialYellow" } ?: false,
                teamOfficialLineup.matchEvents?.any { it.type?.fcdName == "red" || it.type?.fcdName == "expulsion" } ?: false,
                teamOfficialLineup.matchEvents?.any { it.type?.fcdName == "2ndYellow" || it.type?.fcdName == "2ndOfficialYellow" } ?: false)
        })

        checkHolderTypes(teamOfficialsList)

        list.addAll(teamOfficialsList)

        list.add(
            AdapterItem(
                if (isFullScreenModEnabled) "TYPE_FULL_LABEL" else "TYPE_LABEL",
                name = resources.getString(R.string.kits),
                isFullScreenButtonVisible = true,
                openBottomSheet = false,
                role = if (kitGoalkeeper.obj == null && kitPlayers.obj == null)
                    resources.getString(R.string.add)
                else resources.getString(R.string.edit),
                imageSrc = if (isFullScreenModEnabled) R.drawable.ic_close_fullscreen else R.drawable.ic_open_in_full
            )
        )

        if (kitGoalkeeper.obj != null || kitPlayers.obj != null) {

            list.add(
                AdapterItem(
                    if (isFullScreenModEnabled) "TYPE_FULL_KIT" else "TYPE_KIT",
                    playerSVG = kitPlayers.obj?.image ?: "",
                    goalkeeperSVG = kitGoalkeeper.obj?.image ?: ""
                )
            )
        }

        return AdapterData(list)
    }

    private fun mapTransitionStatus(matchTransitionStatus: MatchTransitionStatus): ClubStatusState {
        return ClubStatusState(
            id = matchTransitionStatus.defaultTransition?.id ?: -1L,
            name = if (matchTransitionStatus.defaultTransition?.toStatusName != null) resources.getString(R.string.set_to_placeholder, matchTransitionStatus.defaultTransition?.toStatusName) else matchTransitionStatus.currentStatus?.name ?: "",
            userName = matchTransitionStatus.currentStatus?.userFullName ?: "",
            time = if (matchTransitionStatus.currentStatus?.dateTimeUTC != null) formatTime(matchTransitionStatus.currentStatus?.dateTimeUTC ?: -1L, UserSessionManager.getPreferences()?.dateTimeFormat ?: "", locale) else "",
            isButtonStatusVisible = matchTransitionStatus.defaultTransition?.defaultTransition == true,
            isButtonstatusPlayedVisible = matchTransitionStatus.currentStatus != null,
            descriptionRequired = matchTransitionStatus.defaultTransition?.descRequired ?: false,
            payloadNext = matchTransitionStatus.defaultTransition,
            bottomSheetStatuses = matchTransitionStatus.otherTransitions ?: ArrayList()
        )
    }

    /**
     * Rows are created as middle items, and only the ends are retyped. One row becomes a single
     * top. Two or more get a top and a bottom, with the rest left as middle. For example, three
     * officials give top, middle and bottom. The items are changed in place, so this must run
     * before the list is added.
     */
    private fun checkHolderTypes(lineupPlayersOfficials: List<AdapterItem>) {
        if (lineupPlayersOfficials.isNotEmpty()) {
            when {
                lineupPlayersOfficials.size == 1 -> {
                    lineupPlayersOfficials[0].type = if (isFullScreenModEnabled) "TYPE_FULL_ITEM_SINGLE_TOP" else "TYPE_ITEM_SINGLE_TOP"
                }
                else -> {
                    lineupPlayersOfficials.first().type = if (isFullScreenModEnabled) "TYPE_FULL_ITEM_TOP" else "TYPE_ITEM_TOP"
                    lineupPlayersOfficials.last().type = if (isFullScreenModEnabled) "TYPE_FULL_ITEM_BOTTOM" else "TYPE_ITEM_BOTTOM"
                }
            }
        }
    }

    /**
     * This turns on the loading indicator before the transition sheet is resolved.
     */
    fun onStatusClick() {
        this._isLoading.value = true
        this.defaultMatchTransitionRotation.onNext(Unit)
    }

    /**
     * This turns on the loading indicator before the played update is requested.
     */
    override fun onPlClick(position: Int) {
        this._isLoading.value = true
        onPlClick.onNext(position)
    }

    override fun onLabelClick(position: Int) {
        onLabelClick.onNext(position)
    }

    override fun onItemClick(position: Int) {
        onItemClick.onNext(position)
    }

    override fun onClubEventClick(position: Int) {
        onClubEventClick.onNext(position)
    }

    fun onDotsClick() {
        onDotsClick.onNext()
    }

    override fun onFullScreenClick(position: Int) {
        onFullScreenClick.onNext(position)
    }
}
