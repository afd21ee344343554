/*
 * Loads a paged list of competitions for one type and turns user actions into Data values.
 * PublishSubjects receive page requests, expand clicks, item clicks, the all toggle and clear
 * clicks. addObservable chains each subject into an Observable<Data>, and the results reach
 * onSubscribe, which pushes them into LiveData. The list inside adapterLiveData is shared mutable
 * state: page mapping, child insertion and collapsing all edit it in place. initData(type) should
 * run before the first onLoadMore, because type picks the endpoint when a page is requested.
 */
package de.fennotix.competitions.competition_list

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvifen.api.models.Competition
import com.renvifen.api.models.ResultArray
import com.renvifen.api_common.interactors.competition.CompetitionInteractor
import com.renvifen.app_common.extensions.DombaEditorActionListener
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.EmptyStateData
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SetTextData
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import de.fennotix.competitions.R
import de.fennotix.competitions.competition_list.controller.AdapterItem
import de.fennotix.competitions.competition_list.controller.CompetitionListListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Gender and discipline codes; getImage compares against the same literal values.
 */
const val GENDER_MALE = "M"
const val GENDER_FEMALE = "F"
const val TYPE_BEACH_FOOTBALL = "BeachSoccer"
const val TYPE_FUTSAL = "Futsal"
const val TYPE_FOOTBALL = "Football"

/**
 * Receives row callbacks as CompetitionListListener and keyboard actions as
 * DombaEditorActionListener.
 */
class CompetitionListVM(val interactor: CompetitionInteractor) : PapercutViewModel(),
    CompetitionListListener, DombaEditorActionListener {

    /**
     * Starts with an empty list. Every path reads value!!, so this must never be set to null.
     */
    val adapterLiveData = MutableLiveData(AdapterData(arrayListOf(), false))

    /**
     * One-shot event, set to false when a reset load arrives or an ErrorSnack error is handled.
     */
    protected var _resetEndlessScrollListener = SingleLiveEvent<Boolean>()
    val resetEndlessScrollListener: LiveData<Boolean>
        get() = _resetEndlessScrollListener

    protected var _scrollToTop = SingleLiveEvent<Unit>()
    val scrollToTop: LiveData<Unit>
        get() = _scrollToTop

    /**
     * Posted with the new list size after child rows are inserted.
     */
    protected var _updateSize = SingleLiveEvent<Int>()
    val updateSize: LiveData<Int>
        get() = _updateSize

    /**
     * Both flags start false. dataLoader reads value!!.all on every request.
     */
    val viewState = MutableLiveData(ViewState(false, false))

    /**
     * The page-request pair is (page, resetRecycler). The expand pair is (id, position), with the
     * id first.
     */
    private val initData = PublishSubject.create<Pair<Int, Boolean>>()
    private val onExpandClick = PublishSubject.create<Pair<Long, Int>>()
    private val onItemClick = PublishSubject.create<Int>()
    private val onAllClick = PublishSubject.create<Unit>()
    private val clearClick = PublishSubject.create<Unit>()

    /**
     * "/national" and "/international" select those endpoints, and any other value, including "",
     * falls back to regional. keyword holds the debounced search text.
     */
    private var type = ""
    private var keyword = ""

    private var allEnabled = false

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // switchMap drops an in-flight request when a newer one arrives, so a stale page or
        // keyword cannot overwrite fresh results. type, keyword and the all flag are read when the
        // request starts.
        val dataLoader = initData.switchMap {
            this.getObservable(type, it.first, keyword, viewState.value!!.all)
                .offToMainThread()
                .map { list -> mapCompetitions(list, it.first, it.second) }
                .onErrorReturn { error ->
                    OnError(
                        when (it.first) {
                            // Page 1 failing shows the full error layout. A later page, for
                            // example page 3, gives OnError(ErrorSnack(2000L), error) and keeps
                            // the loaded rows.
                            1 -> ErrorLayout
                            else -> ErrorSnack(2000L)
                        }, error
                    )
                }.offToMainThread()
        }

        // flatMap does not cancel earlier expand requests. The row's arrow icon doubles as its
        // state: an up arrow means expanded, so the row collapses locally; a down arrow fetches
        // children; any other icon is a leaf and yields NoOp.
        val expandObservable = onExpandClick.flatMap {
            when (adapterLiveData.value!!.list[it.second].competitionTypeSrc) {
                R.drawable.ic_arrow_up -> {
                    Observable.create<Data> { emitter ->
                        try {
                            val list = arrayListOf<AdapterItem>().apply {
                                addAll(adapterLiveData.value!!.list)
                            }
                            adapterLiveData.value!!.list[it.second].apply {
                                // Because isExpanded was just cleared, the icon always resolves to
                                // the down arrow.
                                type = "TYPE_COMPETITION_SINGLE_BOTTOM"
                                isExpanded = false
                                competitionTypeSrc =
                                    if (isExpanded) {
                                        R.drawable.ic_arrow_up
                                    } else {
                                        R.drawable.ic_arrow_down
                                    }
                            }

                            // Drop the children of the collapsed parent from the copy
                            repeat(adapterLiveData.value!!.list.size - it.second) { index ->
                                adapterLiveData.value!!.list[it.second + index].let { item ->
                                    if (item.isChild && item.parentId == it.first) {
                                        list.removeAt(it.second + 1)
                                    }
                                }
                            }
                            // The parent row object is shared by both lists, so its reset state
                            // carries into the copy.
                            adapterLiveData.value!!.list = list
                        } catch (error: Exception) {
                            emitter.onError(error)
                        }
                        // Emits the same AdapterData instance, now holding the shortened list.
                        emitter.onNext(adapterLiveData.value!!)
                    }
                }
                R.drawable.ic_arrow_down -> {
                    // Errors become a snack so the current list stays on screen.
                    interactor.getCompetitionElements(it.first).map { list ->
                        mapChildCompetitions(list, it.second, it.first)
                    }.onErrorReturn { error ->
                        OnError(ErrorSnack(), error)
                    }.offToMainThread()
                }
                else -> Observable.just(NoOp()).map { it }
            }
        }

        // Clear is handled in onSubscribe by emptying the search field.
        val clearObservable = clearClick.map<Data> { Clear }

        val clickObservable = onItemClick.map {
            val list = adapterLiveData.value!!.list
            val payload = list[it].payload
            // Only hasChildren == false opens the detail screen. A null payload or a null or true
            // hasChildren goes through expand and emits NoOp.
            return@map if (payload?.hasChildren != false) {
                onExpandClick(it, list[it].id)
                NoOp()
            } else {
                ToSingleCompetitionContainer(Bundle().apply {
                    // The payload!! holds here because hasChildren == false implies a non-null
                    // payload. The receiving screen must read the "EXTRA_PARCEL" key.
                    putParcelable(
                        "EXTRA_PARCEL",
                        adapterLiveData.value!!.list[it].payload!!
                    )
                })
            }
        }

        val allObservable = onAllClick.map<Data> {
            // Flips the current flag rather than trusting allEnabled, which only mirrors it.
            allEnabled = !viewState.value!!.all
            DataList().apply {
                add(Reload)
                add(
                    viewState.value!!.apply {
                        all = allEnabled
                    }
                )
            }
        }

        list.add(dataLoader)
        list.add(expandObservable)
        list.add(clickObservable)
        list.add(allObservable)
        list.add(clearObservable)
        return list
    }

    private fun mapChildCompetitions(
        list: List<Competition>,
        position: Int,
        parentId: Long
    ): Data {
        // Marked expanded before building rows, and again below; with zero children the parent
        // still turns TOP with an up arrow and nothing is inserted.
        adapterLiveData.value!!.list[position].isExpanded = true
        val adapterList = list.map {
            AdapterItem(
                type = "TYPE_COMPETITION_MIDDLE",
                id = it.id,
                parentId = parentId,
                name = it.name.orEmpty(),
                subtitle = it.parentName.orEmpty(),
                competitionUrl = it.picture.orEmpty(),
                competitionTypeSrc = getImage(it),
                isChild = true,
                payload = it
            )
        }.toMutableList()

        // With three children the types become MIDDLE, MIDDLE, BOTTOM.
        if (adapterList.isNotEmpty()) {
            adapterList.last().type = "TYPE_COMPETITION_BOTTOM"
        }

        adapterLiveData.value!!.list[position].apply {
            type = "TYPE_COMPETITION_TOP"
            isExpanded = true
            competitionTypeSrc =
                if (isExpanded) {
                    R.drawable.ic_arrow_up
                } else {
                    R.drawable.ic_arrow_down
                }
        }

        // The rows are inserted into the live list right after the parent, which the collapse loop
        // relies on.
        adapterLiveData.value!!.list.addAll(position + 1, adapterList)
        // postValue queues delivery to the main thread rather than setting the value directly.
        _updateSize.postValue(adapterLiveData.value!!.list.size)
        return adapterLiveData.value!!
    }

    private fun mapCompetitions(
        list: ResultArray<Competition>,
        page: Int,
        reset: Boolean
    ): Data {
        val adapterList = list.result.map {
            AdapterItem(
                type = "TYPE_COMPETITION_SINGLE_BOTTOM",
                id = it.id,
                parentId = -1L,
                name = it.name.orEmpty(),
                subtitle = it.parentName.orEmpty(),
                competitionUrl = it.picture.orEmpty(),
                competitionTypeSrc = getImage(it),
                isChild = false,
                payload = it
            )
        }.toMutableList()

        // Drops the previous page's trailing loader row before new rows are appended.
        removeLoader()

        if (adapterList.isNotEmpty()) {
            // A non-empty page gets a trailing loader row, which marks that another page may
            // follow.
            adapterList.add(AdapterItem(type = "TYPE_LOADER", id = -1L))
        }

        return when {
            // An empty first page after a reset (search or toggle) shows the "no match" text.
            // Without a reset it shows the type-specific text.
            adapterList.isEmpty() && page == 1 && reset ->
                EmptyStateData(
                    true,
                    resources.getString(R.string.the_list_is_empty),
                    resources.getString(R.string.nothing_match_your_search_criteria)
                )

            adapterList.isEmpty() && page == 1 -> EmptyStateData(
                true,
                resources.getString(R.string.nothing_to_show),
                getDescription()
            )

            else -> {
                val list = adapterLiveData.value!!.list.apply {
                    if (page == 1) clear()
                    addAll(adapterList)
                }
                // A new wrapper around the same list object, carrying the reset flag to
                // onSubscribe.
                AdapterData(list, reset)
            }
        }
    }

    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> {
                hideErrorLayout()
                hideEmptyState()
                adapterLiveData.value = data
                if (adapterLiveData.value!!.resetRecycler) {
                    _scrollToTop.call()
                    _resetEndlessScrollListener.value = false
                    // Cleared after use so a later re-assignment of the same object, as in the
                    // OnError branch, does not scroll again.
                    data.resetRecycler = false
                }
            }
            is EmptyStateData -> {
                isEmptyState.value = data
            }
            is ToSingleCompetitionContainer -> _navigation.value = NavigationCommand.To(
                R.id.singleCompetitionContainer,
                data.bundle,
                actionNavHost = R.id.nav_host_bottom_nav_fragment
            )
            is ViewState -> {
                viewState.value = data
            }
            is OnError -> {
                removeLoader()
                // Re-assigns the same value to notify observers that the loader row was removed in
                // place.
                adapterLiveData.value = adapterLiveData.value
                // ErrorSnack covers failed later pages and failed child fetches.
                if (data.error is ErrorSnack) {
                    _resetEndlessScrollListener.value = false
                }
            }
            is Reload -> {
                // Reload always starts from page 1 with a reset.
                onLoadMore(1, true)
            }
            is Clear -> {
                _setText.value = SetTextData(R.id.etSearch, "")
            }
        }
    }

    override fun onRefresh() {
        // A pull-to-refresh reload without a reset, so the list does not scroll to the top.
        onLoadMore(1)
    }

    override fun onEditorAction(viewId: Int, actionId: Int): Boolean {
        // Any editor action just hides the keyboard and is reported as consumed.
        _hideKeyboard.call()
        return true
    }

    /**
     * Uses the same type keys as getObservable, with regional as the fallback.
     */
    private fun getDescription(): String =
        when (type) {
            "/national" -> {
                resources.getString(R.string.no_national_competitions)
            }
            "/international" -> {
                resources.getString(R.string.no_international_competitions)
            }
            else -> {
                resources.getString(R.string.no_regional_competitions)
            }
        }

    private fun removeLoader() {
        // Looks only for the first loader row, and does nothing if there is none or no value.
        val position = adapterLiveData.value?.list?.indexOfFirst { it.type == "TYPE_LOADER" }
            ?: -1
        if (position != -1) {
            adapterLiveData.value?.list?.removeAt(position)
        }
    }

    private fun getObservable(
        type: String,
        page: Int,
        keyword: String,
        all: Boolean
    ): Observable<ResultArray<Competition>> {
        return when (type) {
            "/national" -> {
                interactor.getNationalCompetition(
                    page = page,
                    nameFilter = keyword,
                    showAll = all
                )
            }
            "/international" -> {
                interactor.getInternationalCompetition(
                    page = page,
                    nameFilter = keyword,
                    showAll = all
                )
            }
            else -> {
                interactor.getRegionalCompetition(
                    page = page,
                    nameFilter = keyword,
                    showAll = all
                )
            }
        }
    }

    /**
     * Only stores the type; no load starts until onLoadMore.
     */
    fun initData(type: String) {
        this.type = type
    }

    fun onLoadMore(page: Int, resetRecycler: Boolean = false) {
        // The loading indicator is shown only for first-page loads.
        if (page == 1) _isLoading.value = true
        initData.onNext(Pair(page, resetRecycler))
    }

    fun onAllClick() {
        onAllClick.onNext()
    }

    /**
     * Any parent row gets the down arrow, which the expand logic reads as its collapsed state.
     * Leaf rows get an icon by gender and discipline: "M" with "Futsal" gives ic_male_futsal, an
     * unknown or null discipline gives the beach soccer icon, and a gender other than "F" or "M"
     * gives the mixed icons.
     */
    private fun getImage(competition: Competition): Int =
        if (competition.hasChildren == true) {
            R.drawable.ic_arrow_down
        } else {
            when (competition.gender) {
                "F" -> {
                    when (competition.discipline) {
                        "Football" -> {
                            R.drawable.ic_female_soccer
                        }
                        "Futsal" -> {
                            R.drawable.ic_female_futsal
                        }
                        else -> {
                            R.drawable.ic_female_beach_soccer
                        }
                    }
                }
                "M" -> {
                    when (competition.discipline) {
                        "Football" -> {
                            R.drawable.ic_male_soccer
                        }
                        "Futsal" -> {
                            R.drawable.ic_male_futsal
                        }
                        else -> {
                            R.drawable.ic_male_beach_soccer
                        }
                    }
                }
                else -> {
                    when (competition.discipline) {
                        "Football" -> {
                            R.drawable.ic_mix_soccer
                        }
                        "Futsal" -> {
                            R.drawable.ic_mix_futsal
                        }
                        else -> {
                            R.drawable.ic_mix_beach_soccer
                        }
                    }
                }
            }
        }

    override fun onItemClick(position: Int) {
        onItemClick.onNext(position)
    }

    override fun onExpandClick(position: Int, id: Long) {
        // The loading indicator is shown only when expanding, because only expanding makes a
        // network request.
        if (adapterLiveData.value!!.list[position].competitionTypeSrc == R.drawable.ic_arrow_down) {
            _isLoading.value = true
        }
        onExpandClick.onNext(Pair(id, position))
    }

    fun initBindingsObservables(observer: InitialValueObservable<TextViewTextChangeEvent>) {
        observer
            .skipInitialValue()
            .debounce(400, TimeUnit.MILLISECONDS)
            .map {
                it.text.toString()
            }
            .offToMainThread()
            .subscribe { text: String? ->
                keyword = text!!
                viewState.value = viewState.value?.apply {
                    // showX follows whether any search text is present.
                    showX = text.isNotEmpty()
                }
                onLoadMore(1, true)
            }
            .let { addMediumDisposable(it) }
    }

    fun clearSearch() {
        clearClick.onNext(Unit)
    }
}
