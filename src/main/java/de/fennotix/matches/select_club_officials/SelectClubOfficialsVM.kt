/*
 * Loads the officials a team may add to a match, maps them to adapter rows, filters them by search
 * text and saves a chosen official. Each user action goes into a PublishSubject. addObservable
 * turns every subject into a Data stream, and onSubscribe routes each Data into LiveData, snack,
 * empty-state or back-press signals. initData must run first, because the load and save calls read
 * the id, refTypeId and homeOrAway it stores. Search filters availableOfficials, which only the
 * load stream fills.
 */
package de.fennotix.matches.select_club_officials

import androidx.lifecycle.MutableLiveData
import com.renvifen.api.models.AddOfficial
import com.renvifen.api.models.Official
import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.app_common.extensions.DombaEditorActionListener
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.EmptyStateData
import com.renvifen.papercut.view_model.ErrorData
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SnackData
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import de.fennotix.matches.R
import de.fennotix.matches.match_officials.AdapterData
import de.fennotix.matches.match_officials.controller.AdapterItem
import de.fennotix.matches.match_officials.controller.MatchOfficialListener
import de.fennotix.matches.select_match_officials.Success
import de.fennotix.matches.select_match_officials.ViewStateData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

const val RESTRICTION_LOW = "low"
const val RESTRICTION_MEDIUM = "medium"
const val RESTRICTION_HIGH = "high"

class SelectClubOfficialsVM(
    val interactor: MatchInteractor,
    val rxBus: RxBus
) : PapercutViewModel(),
    MatchOfficialListener, DombaEditorActionListener {

    /**
     * These hold their defaults, -1 and empty strings, until initData runs; onRefresh and the
     * interactor calls reuse them.
     */
    var title = ""
    var refTypeId = -1L
    var id = -1L
    var keyword = ""
    var homeOrAway = ""

    val liveAdapterData = MutableLiveData<List<AdapterItem>>()
    val viewStateData = MutableLiveData<ViewStateData>()

    val initViewState = PublishSubject.create<Unit>()
    /**
     * The pairs carry the adapter position first and the item id second.
     */
    val onActionIconClick = PublishSubject.create<Pair<Int, Long>>()
    val onItemClick = PublishSubject.create<Pair<Int, Long>>()
    val onSearch = PublishSubject.create<String>()

    val initDataPublisher = PublishSubject.create<Unit>()

    /**
     * Search always filters the full list, not the previous result, so shortening the query widens
     * the results again.
     */
    private var availableOfficials: List<Official> = arrayListOf()
    private var filteredOfficials: List<Official> = arrayListOf()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val viewStateObserver = initViewState
            .map<Data> {
                ViewStateData(title)
            }

        val actionIconClickObserver = onActionIconClick
            .flatMap {
                // The position indexes into the rows currently shown, so the list must already be
                // set; the !! or the index throws otherwise.
                val adapterItem = liveAdapterData.value!![it.first]
                // Any level other than "high", null included, still saves; for example "medium"
                // goes through. Only "high" shows the ban message in red.
                if (adapterItem.payload?.restrictionlevel != "high") {
                    interactor.saveTeamOfficial(id, homeOrAway, AddOfficial(it.second, refTypeId))
                        .map <Data> {
                            Success
                        }
                        .offToMainThread()
                        .onErrorReturn { OnError(ErrorSnack(), it) }
                } else {
                    Observable.just<Data>(
                        SnackData(
                            adapterItem.payload?.banMessage ?: "",
                            R.color.red_brick
                        )
                    )
                }
            }

        val snackShowObserver = onItemClick
            .map {
                val adapterItem = liveAdapterData.value!![it.first]
                // Unlike the add icon, a row tap shows the ban snack for any non-empty level, such
                // as "low". Rows with a null or empty level yield NoOp.
                if (!adapterItem.payload?.restrictionlevel.isNullOrEmpty()) {
                    SnackData(
                        adapterItem.payload?.banMessage ?: "",
                        R.color.red_brick
                    ) as Data
                } else {
                    NoOp()
                }
            }

        val onSearchObserver = onSearch
            .map<Data> {
                // Matching is a case-insensitive substring test on the name. An empty query
                // matches everyone. A null name counts as empty, so it matches only the empty
                // query.
                filteredOfficials = availableOfficials
                    .filter { item ->
                        (item.name ?: "").contains(it, true)
                    }
                    .toMutableList()

                // No search hits show the search-specific empty text, not the no-officials text
                // used after a load.
                if (filteredOfficials.isEmpty()) {
                    EmptyStateData(
                        true,
                        resources.getString(R.string.empty_list_title),
                        resources.getString(R.string.empty_search)
                    )
                } else {
                    mapMatchOfficials(filteredOfficials)
                }
            }

        val initMatchDataObservable = initDataPublisher
            .flatMap {
                // Each emission reloads from the interactor. Errors become an ErrorLayout OnError
                // inside flatMap, so a later refresh can still load.
                interactor.getAvailableTeamOfficials(id, homeOrAway, refTypeId)
                    .map<Data> { officials ->
                        availableOfficials = officials
                        // A reload drops any earlier search filter.
                        filteredOfficials = availableOfficials

                        if (filteredOfficials.isEmpty()) {
                            EmptyStateData(
                                true,
                                resources.getString(R.string.officials_empty_title),
                                resources.getString(R.string.officials_empty_description)
                            )
                        } else {
                            mapMatchOfficials(filteredOfficials)
                        }
                    }
                    .offToMainThread()
                    .onErrorReturn { OnError(ErrorLayout, it) }
            }

        list.add(viewStateObserver)
        list.add(actionIconClickObserver)
        list.add(snackShowObserver)
        list.add(onSearchObserver)
        list.add(initMatchDataObservable)

        return list
    }

    /**
     * A Data that matches none of these branches is ignored here.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is ViewStateData -> viewStateData.value = data
            is EmptyStateData -> {
                hideErrorLayout()
                isEmptyState.value = data
            }
            is AdapterData -> {
                hideErrorLayout()
                hideEmptyState()
                liveAdapterData.value = data.mutableList
            }
            is ErrorData -> showErrorLayout.value = data
            is Success -> {
                // Before this screen closes, the lineup and club-officials screens are told over
                // the bus to reload.
                rxBus.publishInt(RxBus.ACTION_RELOAD_LINEUP)
                rxBus.publishSubject.onNext(Pair(RxBus.ACTION_RELOAD_CLUB_OFFICIALS, Unit))
                _backPress.call()
            }
            is SnackData -> _showSnack.value = data
        }
    }

    override fun onRefresh() {
        // Reruns initData with the stored values, which re-emits the title and loads the list
        // again.
        initData(title, refTypeId, id, homeOrAway)
    }

    fun initData(title: String, refTypeId: Long, id: Long, homeOrAway: String) {
        this.title = title
        this.refTypeId = refTypeId
        this.id = id
        this.homeOrAway = homeOrAway

        initViewState.onNext()

        _isLoading.value = true
        initDataPublisher.onNext()
    }

    /**
     * Builds one add row per official. A null registrationId gives id -1, and a null name shows
     * the unassigned label. Any non-null restrictionlevel, even an empty one, turns the text red,
     * which differs from the isNullOrEmpty test used for row taps.
     */
    fun mapMatchOfficials(officials: List<Official>): AdapterData {
        val pos = mutableListOf<AdapterItem>()

        officials.forEach { item ->
            pos.add(
                AdapterItem(
                    typeId = "TYPE_OFFICIAL",
                    id = item.registrationId?.toLong() ?: -1,
                    label = item.role ?: "",
                    image = item.image ?: "",
                    name =  item.name ?: resources.getString(R.string.unassigned),
                    statusName = item.status?.name ?: "",
                    actionIcon = R.drawable.ic_add,
                    payload = item,
                    isSelectScreen = true,
                    textColor = if (item.restrictionlevel != null) R.color.red_brick else R.color.white
                )
            )
        }

        return AdapterData(pos.toMutableList())
    }

    /**
     * MatchOfficialListener requires these; this screen offers neither action.
     */
    override fun addAdditionalOfficials() {
        // empty
    }

    override fun onCopyFromPreviousClick() {
        // empty
    }

    override fun onActionClick(position: Int, id: Long) {
        // The loading flag is raised before the click enters the save stream.
        _isLoading.value = true
        onActionIconClick.onNext(Pair(position, id))
    }

    override fun onItemClick(position: Int, id: Long) {
        onItemClick.onNext(Pair(position, id))
    }

    /**
     * Every editor action only hides the keyboard and reports the event handled; searching is
     * driven by text changes instead.
     */
    override fun onEditorAction(viewId: Int, actionId: Int): Boolean {
        _hideKeyboard.call()
        return true
    }

    /**
     * skipInitialValue drops the text the binding emits on subscribe, so binding alone runs no
     * search. Each later change becomes the keyword and one filter pass.
     */
    fun initBindingsObservables(observer: InitialValueObservable<TextViewTextChangeEvent>) {

        addMediumDisposable(
            observer
                .skipInitialValue()
                .map {
                    it.text.toString()
                }
                .offToMainThread()
                .subscribe { query ->
                    keyword = query
                    onSearch.onNext(keyword)
                }
        )
    }

    fun onBackPress() {
        _backPress.call()
    }
}
