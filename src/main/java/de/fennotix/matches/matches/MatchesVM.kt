/*
 * Backs a paged list of matches in one of three modes chosen by type, turning UI events and bus
 * messages into Data values that onSubscribe routes to LiveData or navigation. Each private
 * PublishSubject is one input: the public methods push into it, and addObservable maps it to Data
 * and adds it to the list it is given. Pages arrive through initPublisher; PageResultMapper
 * appends each page to itemList, and createAdapterItems turns the new tail into header and match
 * rows grouped by competition and round, appending them to the list already held in
 * liveAdapterData. Role changes from RxBus edit that same list in place. type must be set before a
 * load, because the data source, the empty-state title and each row's screenType all read it.
 */
package de.fennotix.matches.matches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvifen.api.models.Match
import com.renvifen.api.models.MatchRole
import com.renvifen.api.models.ResultArray
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.matches.MatchesInteractor
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.app_common.AppCache
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.utils.formatTime
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.EmptyStateData
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import de.fennotix.matches.R
import de.fennotix.matches.matches.controller.AdapterItem
import de.fennotix.matches.matches.controller.MatchesListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class MatchesVM(
    val interactor: MatchesInteractor,
    val rxBus: RxBus,
    val cache: AppCache,
    val sharedPrefsInteractor: SharedPrefsInteractor
) : PapercutViewModel(), MatchesListener {

    /**
     * Selects the mode: 0 for upcoming, 1 for previous, and any other value for pending.
     */
    var type: Int = 0
    val liveAdapterData = MutableLiveData<List<AdapterItem>>()
    val viewStateLiveData = MutableLiveData<ViewState>()
    /**
     * Carries the page number to load; page 1 means a fresh load that clears what is shown.
     */
    private val initPublisher = PublishSubject.create<Int>()
    private val initViewPublisher = PublishSubject.create<Unit>()
    private val locationPublisher = PublishSubject.create<Match>()
    private val onStatusClickPublisher = PublishSubject.create<Match>()
    private val onItemClickPublisher = PublishSubject.create<Match>()
    private val refreshPendingNumberPublisher = PublishSubject.create<Unit>()

    /**
     * Holds every match loaded so far across pages, in row order; createAdapterItems reads
     * neighbours from it, so a page must be appended here before its rows are built.
     */
    val itemList: MutableList<Match> = arrayListOf()
    /**
     * Read once at construction, so every date and time is formatted with that locale.
     */
    private val locale = UserSessionManager.getLocale()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {

        // Emits ViewState(true) only when type is 2; types 0, 1 and any other value give false.
        val viewStateObservable = initViewPublisher.map<Data> { ViewState(type == 2) }

        // Each page request is mapped inside flatMap with its own onErrorReturn, so a failed page
        // becomes an OnError value instead of an error that would end the outer stream and stop
        // later loads.
        val initObservable = initPublisher.flatMap { page ->
            getDataObservable(page)
                .map(PageResultMapper(page, this))
                .onErrorReturn(PageErrorMapper(page))
                .offToMainThread()
        }
        val locationObservable = locationPublisher.map(LocationMapper)

        val onStatusClickObservable = onStatusClickPublisher.map(StatusClickMapper)

        // 31121991 is the bus code for a changed match role status
        val rxBusObservable = rxBus.publishSubject.map { (code, data) ->
            if (code == RxBus.ACTION_RELOAD_UPCOMING) {
                // The bus data is cast to MatchRole, so this code has to carry a MatchRole or the
                // cast throws.
                val transition = data as MatchRole
                // Mutates the list already held by liveAdapterData in place; a page not loaded yet
                // has nothing to change.
                val adapterList = liveAdapterData.value as? MutableList<AdapterItem> ?: return@map NoOp()
                val index = adapterList.indexOfFirst { actualTransition ->
                    actualTransition.payload?.matchRole?.id == transition.id
                }
                // A page without a row of this role (another list) has nothing to change.
                if (index == -1) return@map NoOp()
                val adapterItem = adapterList[index]
                // payload is the Match taken from itemList when the row was built, so setting its
                // role here also changes that match in itemList.
                adapterItem.payload?.matchRole = transition
                // Any action other than "update" removes the match and rebuilds every row: passing
                // the whole itemList makes firstItem 0, and because adapterList is the list held
                // by liveAdapterData, createAdapterItems refills it in place and its return value
                // is not needed.
                if (transition.action != "update") {
                    val indexTransition = itemList.indexOfFirst { transition.id == it.matchRole?.id }
                    itemList.removeAt(indexTransition)
                    adapterList.clear()

                    createAdapterItems(
                        ResultArray(itemList, itemList.size)
                    )
                } else {
                    // An update keeps the row's typeId and rebuilds only that row, so its status
                    // icon and role text follow the new role.
                    adapterList[index] = createAdapterItem(
                        adapterItem.typeId,
                        adapterItem.payload!!
                    )
                }

                // Returns the same mutated list, so onSubscribe publishes it again.
                AdapterData(adapterList)
            } else
                NoOp()

        }
        // Each call fetches the count again; a failure becomes a NUMBER_ERROR count, which
        // PendingNumberMapper turns into NoOp, so the cached count is left unchanged.
        val pendingNumberObservable = refreshPendingNumberPublisher
            .flatMap {
                interactor.getPendingMatchesNumber()
                    .onErrorReturn(PendingNumberErrorMapper)
                    .map(PendingNumberMapper)
                    .offToMainThread()
            }

        val onItemClickObservable = onItemClickPublisher.map(ItemClickMapper)
        list.add(initObservable)
        list.add(locationObservable)
        list.add(onStatusClickObservable)
        list.add(rxBusObservable)
        list.add(pendingNumberObservable)
        list.add(viewStateObservable)
        list.add(onItemClickObservable)
        return list
    }

    /**
     * Builds rows only for the newest page and appends them to the list already in
     * liveAdapterData, or to a new list when there is none yet, then returns that list as
     * AdapterData.
     */
    internal fun createAdapterItems(it: ResultArray<Match>): Data {
        val items = if (liveAdapterData.value == null) {
            arrayListOf()
        } else
            liveAdapterData.value as MutableList<AdapterItem>

        // Index in itemList of the page's first match: 10 loaded plus a page of 5 gives lastIndex
        // 14 minus 4, so 10; on the first page the difference is 0. An empty page gives
        // itemList.size, so the loop adds nothing.
        var firstItem = if (itemList.lastIndex - it.result.lastIndex <= 0) 0
        else itemList.lastIndex - it.result.lastIndex

        // When the page continues the last loaded competition, the last existing row, built as the
        // end of a group, is retyped as a middle row so the group carries on across pages; only
        // the competition id is compared here.
        if (items.isNotEmpty() && it.result.isNotEmpty() && firstItem > 0 && itemList[firstItem - 1].competition!!.id == it.result[0].competition!!.id)
            items[items.lastIndex].typeId = "TYPE_MATCH_INFO_MIDDLE"

        // Rows group consecutive matches with the same competition id and round: the first match
        // of a group gets a TYPE_LEAGUE_TITLE header, then TOP if the group goes on or
        // SINGLE_BOTTOM if it stands alone; later matches are MIDDLE while the next one belongs to
        // the group, else BOTTOM.
        for (i in firstItem..itemList.lastIndex) {
            val item: Match = itemList[i]
            // At the ends of itemList the neighbour values fall back to -1 and an empty round, so
            // the first and last matches normally differ from their missing neighbour.
            val previousCompetitionId: Long = if (i == 0) -1L else itemList[i - 1].competition!!.id
            val nextCompetitionId: Long =
                if (i >= itemList.lastIndex) -1L else itemList[i + 1].competition!!.id

            val currentCompetitionId: Long = item.competition!!.id

            val previousRound: String? = if (i == 0) "" else itemList[i - 1].round
            val nextRound: String? = if (i >= itemList.lastIndex) "" else itemList[i + 1].round

            val currentRound: String? = item.round

            // Example with (competition, round) pairs A1, A1, B1: header and TOP, then BOTTOM,
            // then header and SINGLE_BOTTOM.
            if (previousCompetitionId == currentCompetitionId && previousRound == currentRound) {
                if (currentCompetitionId == nextCompetitionId && currentRound == nextRound)
                    createItem(items, "TYPE_MATCH_INFO_MIDDLE", item)
                else
                    createItem(items, "TYPE_MATCH_INFO_BOTTOM", item)
            } else if (i != 0 && previousCompetitionId == currentCompetitionId && previousRound == currentRound) {
                createItem(items, "TYPE_MATCH_INFO_BOTTOM", item)
            } else {
                items.add(
                    AdapterItem(
                        id = item.competition!!.id,
                        name = item.competition!!.name ?: "",
                        round = resources.getString(
                            R.string.round_holder,
                            item.round
                        ),
                        typeId = "TYPE_LEAGUE_TITLE",
                        screenType = type,
                        imageUrl = item.competition!!.picture ?: ""
                    )
                )
                if (i == itemList.lastIndex) {
                    createItem(items, "TYPE_MATCH_INFO_SINGLE_BOTTOM", item)
                } else {
                    if (currentCompetitionId == nextCompetitionId && currentRound == nextRound)
                        createItem(items, "TYPE_MATCH_INFO_TOP", item)
                    else
                        createItem(items, "TYPE_MATCH_INFO_SINGLE_BOTTOM", item)
                }
            }
        }
        return AdapterData(items)
    }

    /**
     * Routes each Data value to its LiveData or action; types not listed, such as NoOp, change
     * nothing.
     */
    override fun onSubscribe(data: Data) {

        when (data) {
            is AdapterData -> {
                // A delivered page ends loading and hides both the error view and the empty view
                // before the list is published.
                _isLoading.value = false
                hideErrorLayout()
                hideEmptyState()
                liveAdapterData.value = data.mutableList
            }

            is ExternalActivityData -> {
                _openExternalUrl.value = data.data
            }

            is EmptyStateData -> {
                _isLoading.value = false
                hideErrorLayout()
                isEmptyState.value = data
            }

            is ViewState -> {
                viewStateLiveData.value = data
            }

            is BottomSheetData -> {
                _showBottomSheet.value = data
            }

            is PendingState -> {
                // The count goes into the shared AppCache rather than into this view model's own
                // LiveData.
                cache.pendingCount.value = data.count
            }

            is ToSingleMatchFragment -> {
                // Opens the single match screen with the bundle that ItemClickMapper built, inside
                // the bottom navigation host.
                _navigation.value = NavigationCommand.To(
                    R.id.single_match_containers_fragment,
                    data.bundle,
                    actionNavHost = R.id.nav_host_bottom_nav_fragment

                )
            }
            is Refresh -> {
                onRefresh()
            }
            is OnError -> {
                // Only snack errors, which PageErrorMapper gives for pages after the first, set
                // resetEndlessListener to true; the empty state is hidden for every error.
                if (data.error is ErrorSnack) {
                    _resetEndlessListener.value = true
                }
                hideEmptyState()
            }
        }
    }

    override fun onRefresh() {
        // The reset flag is cleared before page 1 is reloaded with the current type.
        _resetEndlessListener.value = false
            initData(type)
    }

    /**
     * Asks for a later page; PageResultMapper appends its matches to what is already loaded.
     */
    fun onLoadMore(page: Int) {

        initPublisher.onNext(page)

    }

    fun initViewData(type: Int) {
        this.type = type
        initViewPublisher.onNext()
    }

    /**
     * type is set before page 1 is emitted because getDataObservable and PageResultMapper read it
     * when the page is handled; page 1 also clears the loaded lists.
     */
    fun initData(type: Int) {
        this.type = type
        _isLoading.value = true
        initPublisher.onNext(1)
    }

    protected val _resetEndlessListener = SingleLiveEvent<Boolean>()
    val resetEndlessListener: LiveData<Boolean>
        get() = _resetEndlessListener

    /**
     * 0 loads upcoming matches, 1 previous matches, and any other type pending matches.
     */
    private fun getDataObservable(page: Int): Observable<ResultArray<Match>> {
        return when (type) {
            0 ->
                interactor.getUpcomingMatches(page)
            1 ->
                interactor.getPreviousMatches(page)
            else ->
                interactor.getPendingMatches(page)

        }
    }

    fun createItem(list: MutableList<AdapterItem>, id: String, data: Match) {
        list.add(
            createAdapterItem(id, data)
        )
    }

    /**
     * Builds one match row. The date field is the date and the time formatted with the user's
     * preferred patterns and joined by a newline, each part empty when dateTimeUTC is null. The
     * pen label goes only to the side with more penalty goals, nulls counting as 0, so home 4 to
     * away 3 labels home and a tie labels neither. The stadium uses the facility's short name,
     * then its name, then an empty string, and payload keeps the Match itself.
     */
    private fun createAdapterItem(itemType: String, item: Match) = AdapterItem(
        id = item.id,
        date =
        (item.dateTimeUTC?.let { formatTime(it,
            UserSessionManager.getPreferences()?.dateYYFormat ?: "",
            locale
        ) } ?: "") + "\n" +
                (item.dateTimeUTC?.let { formatTime(it,
                    UserSessionManager.getPreferences()?.timeWithoutSecondsFormat ?: "",
                    locale
                ) } ?: ""),
        resultDescription = item.resultDescription ?: "",
        homeTeamName = item.homeTeam ?: "",
        awayTeamName = item.awayTeam ?: "",
        homePenaltyWin = if ((item.homeTeamPenaltyResult ?: 0) > (item.awayTeamPenaltyResult
                ?: 0)
        )
            resources.getString(R.string.pen)
        else
            "",
        awayPenaltyWin = if ((item.awayTeamPenaltyResult ?: 0) > (item.homeTeamPenaltyResult
                ?: 0)
        )
            resources.getString(R.string.pen)
        else
            "",
        homeScore =
        item.homeTeamResult ?: ""
        ,
        awayScore =
        item.awayTeamResult ?: "",

        typeId = itemType,
        screenType = type,
        stadium = item.facility?.shortName ?: item.facility?.name ?: "",
        role = item.matchRole?.role ?: "",
        statusId = getStatusId(item),
        statusDrawableId = getMatchStatusDrawableId(item.matchStatus?.name ?: ""),
        timerColor = getTimerColor(item.matchStatus?.name ?: ""),
        payload = item
    )

    /**
     * Postponed and abandoned matches get a white timer; every other status, including an empty
     * name, gets blue_eyes.
     */
    private fun getTimerColor(statusName: String?) = when (statusName) {
        "POSTPONED", "ABANDONED" -> R.color.white
        else -> R.color.blue_eyes
    }

    /**
     * Only postponed and abandoned matches get a background drawable; every other status gives -1.
     */
    private fun getMatchStatusDrawableId(statusName: String?) = when (statusName) {
        "POSTPONED" -> R.drawable.rectangle_yellow_corners
        "ABANDONED" -> R.drawable.rectangle_red_corners
        else -> -1
    }

    // Club users get club-specific icons and no pending icon
    private fun getStatusId(match: Match) = when (match.matchRole?.status?.icon) {
        "confirmed" -> {
            // USER_TYPE is read from preferences for every row built; a missing role or any status
            // icon other than the three listed gives -1.
            if (sharedPrefsInteractor.getString("USER_TYPE") == "Club")
                R.drawable.ic_club_green_circle
            else
                R.drawable.ic_accept
        }
        "rejected" -> {
            if (sharedPrefsInteractor.getString("USER_TYPE") == "Club")
                R.drawable.ic_club_red_circle
            else
                R.drawable.ic_reject
        }

        "pending" -> {
            if (sharedPrefsInteractor.getString("USER_TYPE") != "Club")
                R.drawable.ic_pending
            else
                -1
        }
        else -> -1
    }

    override fun onLeagueClick(id: Long, title: String, imageUrl: String) {

    }

    /**
     * Null items are ignored; the click, status and pin handlers each push the match into its own
     * subject, mapped by ItemClickMapper, StatusClickMapper or LocationMapper.
     */
    override fun onItemClick(item: Match?) {
        item?.let { onItemClickPublisher.onNext(it) }
    }

    override fun onStatusClick(item: Match?) {
        item?.let { onStatusClickPublisher.onNext(it) }
    }

    override fun onPinClick(item: Match?) {
        item?.let { locationPublisher.onNext(it) }
    }

    /**
     * Starts a new pending count request; each call runs its own request.
     */
    fun refreshPending() {
        refreshPendingNumberPublisher.onNext()
    }

    fun onBackPress() {
        _backPress.call()
    }
}
