/*
 * Shows one competition's upcoming or previous matches as a paged list grouped by round, and turns
 * taps into navigation or map requests. Calling onLoadMore pushes a page number into
 * loadMorePublisher; addObservable turns each page into Data by fetching matches, appending them
 * to itemList and rebuilding the rows in the list held by adapterLiveData. onSubscribe then
 * applies each Data to the exposed LiveData. Page 1 always restarts: it clears itemList and the
 * rows, and asks the view to scroll to the top and reset its endless scroll listener. initData
 * must set type and id before the first load, because getObservable chooses the endpoint from
 * them.
 */
package de.fennotix.competitions.single_competition

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renvifen.api.models.Competition
import com.renvifen.api.models.Match
import com.renvifen.api.models.ResultArray
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.competition.CompetitionInteractor
import com.renvifen.app_common.utils.formatTime
import com.renvifen.app_common.utils.getStringNumericValue
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.EmptyStateData
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel

import de.fennotix.competitions.R
import de.fennotix.competitions.competition_list.Reload
import de.fennotix.competitions.single_competition.controller.AdapterItem
import de.fennotix.competitions.single_competition.controller.SingleCompetitionListener

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.ArrayList
import java.util.Locale

/**
 * Acts as the row listener for the match list, so row taps and pin taps come back as publisher
 * events that are handled in addObservable.
 */
class SingleCompetitionVM(val rxBusz: RxBus, val interactor: CompetitionInteractor) :
    PapercutViewModel(),
    SingleCompetitionListener {

    protected var _resetEndlessScrollListener: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val resetEndlessScrollListener: LiveData<Boolean> get() = _resetEndlessScrollListener

    /**
     * Each event pairs a page number with a flag that is true only for page 1; the flag becomes
     * AdapterData's resetRecycler.
     */
    val loadMorePublisher: PublishSubject<Pair<Int, Boolean>> =
        PublishSubject.create<Pair<Int, Boolean>>()

    private val locationPublisher: PublishSubject<Match> =
        PublishSubject.create<Match>()

    val adapterLiveData: MutableLiveData<MutableList<AdapterItem>> =
        MutableLiveData(mutableListOf())

    private val onItemClickPublisher: PublishSubject<Int> = PublishSubject.create<Int>()

    protected var _scrollToTop: SingleLiveEvent<Unit> = SingleLiveEvent()
    val scrollToTop: LiveData<Unit> get() = _scrollToTop

    /**
     * Read once when the view model is created, so later locale changes do not affect dates
     * formatted here.
     */
    private val locale: Locale = UserSessionManager.getLocale()
    var id: Long = -1
    var type: String = ""
    /**
     * All matches loaded so far, in page order; row building reads neighbours here to find where
     * each round starts and ends.
     */
    val itemList: MutableList<Match> = mutableListOf()

    /**
     * Adds the four event streams to the caller's list and returns that same list.
     */
    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val loadMore =
            loadMorePublisher.flatMap { required ->
                getObservable(required.first)
                    .map {
                        // A first page replaces everything, so earlier matches must go before the
                        // new ones are appended.
                        if (required.first == 1) itemList.clear()
                        itemList.addAll(it.result)
                        if (itemList.isEmpty()) {
                            EmptyStateData(true, resources.getString(R.string.nothing_to_show), getDescription())
                        } else {
                            // The rows are edited in place on the list that adapterLiveData
                            // already holds, and AdapterData carries that same list back.
                            val list = adapterLiveData.value ?: mutableListOf()
                            if (required.first == 1) list.clear()

                            // index of the first match of the newly loaded page
                            val startPosition = if (itemList.lastIndex - it.result.lastIndex <= 0) 0 else itemList.lastIndex - it.result.lastIndex
                            removeLoader()
                            if (list.isNotEmpty() && it.result.isNotEmpty() && startPosition > 0) {
                                // When a new page continues the round that ended the previous
                                // page, the last row built before is no longer the round's end, so
                                // it is turned into a middle row. A trailing loader row is removed
                                // first because it is not a match row.
                                if (itemList[startPosition - 1].round == it.result[0].round &&
                                    list[list.lastIndex].typeId != "TYPE_LOADER"
                                ) {
                                    list[list.lastIndex].typeId = "TYPE_SINGLE_COMPETITION_MIDDLE"
                                }
                            }

                            // Only new matches get rows; rows for earlier pages are kept apart
                            // from the fix-up above.
                            for (index in startPosition..itemList.lastIndex) {
                                val match = itemList[index]
                                val lastRound = if (index != 0) itemList[index - 1].round else ""
                                val nextRound = if (index < itemList.lastIndex) itemList[index + 1].round else ""
                                if (lastRound != match.round) {
                                    if (index != 0 && lastRound == match.round) {
                                        createItem(list, "TYPE_SINGLE_COMPETITION_BOTTOM", match)
                                    } else {
                                        // A match that opens a round gets a title row first. It is
                                        // then a TOP row if the next match shares its round, or a
                                        // SINGLE_BOTTOM row if it is alone or last.
                                        list.add(
                                            AdapterItem(
                                                "TYPE_LEAGUE_TITLE",
                                                match.round.getStringNumericValue(),
                                                resources.getString(R.string.round_placeholder, match.round)
                                            )
                                        )
                                        if (index == itemList.lastIndex) {
                                            createItem(list, "TYPE_SINGLE_COMPETITION_SINGLE_BOTTOM", match)
                                        }
                                        else {
                                            if (match.round != nextRound) {
                                                createItem(list, "TYPE_SINGLE_COMPETITION_SINGLE_BOTTOM", match)
                                            } else {
                                                createItem(list, "TYPE_SINGLE_COMPETITION_TOP", match)
                                            }
                                        }
                                    }
                                } else {
                                    // Inside a round, a match is the BOTTOM row when the next
                                    // match, or the end of the list, starts another round.
                                    // Otherwise it is a MIDDLE row.
                                    if (match.round != nextRound) {
                                        createItem(list, "TYPE_SINGLE_COMPETITION_BOTTOM", match)
                                    } else {
                                        createItem(list, "TYPE_SINGLE_COMPETITION_MIDDLE", match)
                                    }
                                }
                            }

                            // A loader row is kept at the end only while pages still return
                            // matches; an empty page leaves the list without one.
                            if (it.result.isEmpty()) {
                                removeLoader()
                            } else {
                                removeLoader()
                                list.add(
                                    AdapterItem("TYPE_LOADER")
                                )
                            }
                            AdapterData(list, required.second)
                        }
                    }
                    .onErrorReturn {
                        // A failed first page shows the full error layout, while a failed later
                        // page keeps the rows and shows a snack.
                        OnError(
                            if (required.first == 1) ErrorLayout else ErrorSnack(2000L),
                            it
                        )
                    }
                    .offToMainThread()
            }

        // The position indexes the adapter rows, so it must point at a match row, whose payload is
        // the Match set by createItem.
        val onItemClick = onItemClickPublisher.map<Data> {
            ToSingleMatchFragment(
                Bundle().apply {
                    putLong("EXTRA_ID", adapterLiveData.value!![it].payload!!.id)
                    putParcelable("EXTRA_DATA", adapterLiveData.value!![it].payload!!)
                }
            )
        }

        // Builds a geo query from the venue's address, place, region, country and name, with each
        // missing part left empty. A match without a facility yields NoOp.
        val onPinClick = locationPublisher.map { match ->
            match.facility?.let { venue ->
                val uri = "geo:0,0?q=${venue.address?.address ?: ""} ${venue.address?.place ?: ""} ${venue.address?.region ?: ""} " +
                        "${venue.address?.country ?: ""}, ${venue.name} Stadium"

                ExternalActivityData(uri)
            } ?: NoOp()
        }

        // the bus value 3123432 requests a reload
        val reload = rxBusz.publisIntSubject
            .map { if (it == RxBus.ACTION_RELOAD_COMPETITION_CONTAINER) Reload else NoOp() }

        // The streams run independently; their results reach onSubscribe as Data.
        list.add(loadMore)
        list.add(onItemClick)
        list.add(onPinClick)
        list.add(reload)

        return list
    }

    /**
     * Appends one match row of the given type. The date field holds the date and time on two
     * lines, each formatted with the user's preferred pattern, and both are empty when dateTimeUTC
     * is null.
     */
    private fun createItem(list: MutableList<AdapterItem>, typeId: String, data: Match) {
        list.add(
            AdapterItem(
                typeId,
                data.id,
                date = "${
                    data.dateTimeUTC?.let {
                        formatTime(
                            it,
                            UserSessionManager.getPreferences()?.dateYYFormat ?: "",
                            locale
                        )
                    } ?: ""
                }\n${
                    data.dateTimeUTC?.let {
                        formatTime(
                            it,
                            UserSessionManager.getPreferences()?.timeWithoutSecondsFormat
                                ?: "",
                            locale
                        )
                    } ?: ""
                }",
                homeTeamName = data.homeTeam ?: "",
                awayTeamName = data.awayTeam ?: "",
                homeScore = data.homeTeamResult ?: "",
                awayScore = data.awayTeamResult ?: "",
                resultDescription = data.resultDescription ?: "",
                screenType = type,
                stadium = data.facility?.shortName ?: data.facility?.name ?: "",
                role = data.matchRole?.role ?: "",
                statusDrawableId = getMatchStatusDrawableId(data.matchStatus?.name ?: ""),
                timerColor = getTimerColor(data.matchStatus?.name ?: ""),
                homePenaltyWin = if ((data.homeTeamPenaltyResult ?: 0) > (data.awayTeamPenaltyResult
                        ?: 0)
                ) {
                    // Missing penalty results count as 0, so only the side with strictly more
                    // penalties gets the label. For example, 4 to 3 marks home only, and equal or
                    // missing results mark neither side.
                    resources.getString(
                        R.string.pen
                    )
                } else {
                    ""
                },
                awayPenaltyWin = if ((data.awayTeamPenaltyResult ?: 0) > (data.homeTeamPenaltyResult
                        ?: 0)
                ) {
                    resources.getString(
                        R.string.pen
                    )
                } else {
                    ""
                },
                payload = data
            )
        )
    }

    /**
     * Abandoned and postponed matches use white; every other status, including an empty one, uses
     * blue_eyes.
     */
    private fun getTimerColor(statusName: String) =
        when (statusName) {
            "ABANDONED" -> R.color.white
            "POSTPONED" -> R.color.white
            else -> R.color.blue_eyes
        }

    /**
     * Only postponed and abandoned matches get a badge drawable; any other status returns -1.
     */
    private fun getMatchStatusDrawableId(statusName: String) =
        when (statusName) {
            "POSTPONED" -> R.drawable.rectangle_yellow_corners
            "ABANDONED" -> R.drawable.rectangle_red_corners
            else -> -1
        }

    /**
     * Applies each emitted Data to the LiveData that the view observes.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> {
                // The loading flag is cleared by AdapterData, EmptyStateData and OnError results.
                _isLoading.value = false
                // A successful page clears any earlier error or empty state before the new rows
                // are shown.
                hideErrorLayout()
                hideEmptyState()
                adapterLiveData.value = data.list
                // Only page 1 sets resetRecycler, so later pages keep the scroll position.
                if (data.resetRecycler) {
                    _scrollToTop.call()
                    _resetEndlessScrollListener.value = false
                }
            }
            is EmptyStateData -> {
                _isLoading.value = false
                (isEmptyState as MutableLiveData).value = data
            }
            is ToSingleMatchFragment -> _navigation.value = NavigationCommand.To(
                R.id.single_match_containers_fragment,
                data.bundle,
                false,
                R.id.nav_host_bottom_nav_fragment
            )
            is ExternalActivityData -> _openExternalUrl.value = data.data
            is OnError -> {
                _isLoading.value = false
                // The failed page added no rows, so only the loader row goes. The value is
                // reassigned to itself so observers see that in-place change.
                removeLoader()
                adapterLiveData.value = adapterLiveData.value
                // After a snack error on a later page, the scroll listener is reset so the user
                // can scroll to request that page again.
                if (data.error is ErrorSnack) _resetEndlessScrollListener.value = false
            }
            is Reload -> onRefresh()
        }
    }

    /**
     * Removes only the first loader row, and edits the list in place without notifying observers.
     */
    private fun removeLoader() {
        adapterLiveData.value?.indexOfFirst { it.typeId == "TYPE_LOADER" }?.let {
            if (it != -1) {
                adapterLiveData.value?.removeAt(it)
            }
        }
    }

    /**
     * A refresh is a load of page 1, which replaces the whole list.
     */
    override fun onRefresh() = onLoadMore(1)

    fun getDescription() =
        if (type == "TYPE_UPCOMING") resources.getString(R.string.mo_upcoming_match) else resources.getString(
            R.string.no_previous_matches
        )

    /**
     * Any type other than TYPE_UPCOMING, including the empty default, loads previous matches.
     */
    private fun getObservable(page: Int): Observable<ResultArray<Match>> {
        return if (type == "TYPE_UPCOMING") interactor.getUpcomingMatches(id, page)
        else interactor.getPreviousMatches(id, page)
    }

    /**
     * Must run before the first load, since id starts at -1 and type starts empty.
     */
    fun initData(type: String, competition: Competition) {
        this.type = type
        id = competition.id
    }

    override fun onItemClick(position: Int) {
        onItemClickPublisher.onNext(position)
    }

    /**
     * Null matches are ignored, so no map request is made.
     */
    override fun onPinClick(match: Match?) {
        match?.let {
            locationPublisher.onNext(it)
        }
    }

    fun onLoadMore(page: Int) {
        // Only page 1 shows the loading state; later pages rely on the loader row at the end of
        // the list.
        if (page == 1) _isLoading.value = true
        loadMorePublisher.onNext(page to (page == 1))
    }
}
