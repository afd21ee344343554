/*
 * Drives a screen that lists the officials available for one role in a match, pages through them
 * by keyword and saves the one the user picks. Callers push requests into the PublishSubjects,
 * addObservable turns each subject into a stream of Data, and onSubscribe sends every emitted
 * value to the LiveData fields the view observes. initData has to run first, because it stores the
 * match id, role type id and title that the search and save requests read. liveAdapterData holds
 * the list built up across pages, and both the search stream and item clicks read it.
 */
package de.fennotix.matches.select_match_officials

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renvifen.api.models.AddOfficial
import com.renvifen.api.models.Official
import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.app_common.extensions.DombaEditorActionListener
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.EmptyStateData
import com.renvifen.papercut.view_model.ErrorData
import com.renvifen.papercut.view_model.ErrorFilter
import com.renvifen.papercut.view_model.ErrorFilterListener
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

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class SelectMatchOfficialsVM(
    val interactor: MatchInteractor,
    val rxBus: RxBus
) : PapercutViewModel(),
    MatchOfficialListener,
    DombaEditorActionListener,
    ErrorFilterListener {

    var title: String = ""
    /**
     * refTypeId and id start at -1 until initData stores real values, and requests read them at
     * the moment they run.
     */
    var refTypeId = -1L
    var id = -1L
    /**
     * The last text typed in the search field, which onLoadMore reuses so that later pages use the
     * same search as page 1.
     */
    var keyword: String = ""

    val liveAdapterData = MutableLiveData<List<AdapterItem>>()
    val viewStateData = MutableLiveData<ViewStateData>()

    /**
     * A one-shot signal for the view's endless-scroll listener: false when a new keyword search
     * starts, and true after a snackbar error.
     */
    protected val _resetEndlessListener = SingleLiveEvent<Boolean>()
    val resetEndlessListener: LiveData<Boolean>
        get() = _resetEndlessListener

    /**
     * Each value is a keyword and a page number: page 1 starts a fresh list and higher pages
     * append to it.
     */
    val liveSearch: PublishSubject<Pair<String, Int>> = PublishSubject.create()
    val initViewState: PublishSubject<Unit> = PublishSubject.create()
    val errorState: PublishSubject<ErrorData> = PublishSubject.create()
    /**
     * Each pair holds a list position and an id, coming from the row callbacks further down.
     */
    val onItemClick: PublishSubject<Pair<Int, Long>> = PublishSubject.create()
    val onActionClick: PublishSubject<Pair<Int, Long>> = PublishSubject.create()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // Search requests are debounced by 700 ms, so rapid keystrokes or page requests collapse
        // into the last one. switchMap drops earlier in-flight responses, so only the latest
        // request updates the list.
        val searchObservable = liveSearch.debounce(700, TimeUnit.MILLISECONDS)
            .switchMap { pair ->
                interactor.getAvailableMatchOfficialsForRole(id, refTypeId,
                        pair.second, pair.first)
                    .offToMainThread()
                    .map { it.result }
                    .map { mapMatchOfficials(it) }
                    .map {
                        // The list already held in liveAdapterData is the base, so a later page is
                        // appended to it. For example, 20 rows followed by a page of 15 give 35.
                        val current = (liveAdapterData.value.orEmpty() as? MutableList<AdapterItem>)
                            ?: mutableListOf<AdapterItem>()
                        if (pair.second == 1) { // first page replaces the current list
                            current.clear()
                        }
                        current.addAll(it.mutableList)
                        current
                    }
                    .map {
                        // The empty state depends on the combined list, so an empty later page on
                        // a filled list still shows rows.
                        if (it.isEmpty()) {
                            EmptyStateData(true,
                                resources.getString(R.string.empty_list_title),
                                resources.getString(R.string.empty_search))
                        } else {
                            AdapterData(it)
                        }
                    }
                    .offToMainThread()
                    .onErrorReturn {
                        // If the first page fails, the screen shows an error layout, and code 403
                        // goes through this class's specificErrorFilter. If a later page fails,
                        // only a 3.5 s snackbar appears and the loaded rows stay.
                        if (pair.second == 1) {
                            OnError(ErrorLayout,
                                it,
                                errorFilter =  ErrorFilter(this@SelectMatchOfficialsVM, listOf(403)))
                        } else {
                            OnError(ErrorSnack(3500L),
                                it)
                        }
                    }
            }

        // Sends the current title as view state each time initData runs.
        val viewStateObservable = initViewState
            .map { ViewStateData(title) as Data }

        val errorLayoutObservable = errorState
            .map { it as Data}
            .offToMainThread()

        val itemClickedObservable = onItemClick
            .map { pair ->
                val current = liveAdapterData.value!!
                // pair.first is the adapter position, so it indexes the list currently shown. If
                // the official has an unavailability message, a red snackbar appears; otherwise
                // nothing happens.
                val item = current[pair.first]
                val message = item.payload?.unavailabilityMessage
                if (!message.isNullOrEmpty()) {
                    SnackData(message, R.color.red_brick)
                } else {
                    NoOp()
                }
            }


        // Unlike the search's switchMap, flatMap lets every save request finish. The second
        // element of the pair is the official id sent for this role.
        val actionClickedObservable = onActionClick
            .flatMap { pair ->
                interactor.saveMatchOfficial(id, AddOfficial(pair.second, refTypeId))
                    .map { Success as Data }
                    .offToMainThread()
                    .onErrorReturn {
                        OnError(ErrorSnack()
                            , it)
                    }
            }


        // Each stream is added to the base class's list, and onSubscribe receives everything they
        // emit.
        list.add(searchObservable)
        list.add(viewStateObservable)
        list.add(errorLayoutObservable)
        list.add(itemClickedObservable)
        list.add(actionClickedObservable)

        return list
    }

    override fun onSubscribe(data: Data) {
        when(data) {
            is ViewStateData -> viewStateData.value = data
            is AdapterData -> {
                // Error and empty views are cleared before rows are shown, so an earlier failure
                // or empty search does not stay on screen.
                hideErrorLayout()
                hideEmptyState()
                liveAdapterData.value = data.mutableList
            }
            is EmptyStateData -> {
                hideErrorLayout()
                isEmptyState.value = data
            }
            is ErrorData -> showErrorLayout.value = data
            is SnackData -> _showSnack.value = data
            is Success -> {
                // After a successful save, the bus tells listeners to reload officials and match
                // info, and then the screen closes.
                rxBus.publishSubject.onNext(Pair(RxBus.ACTION_RELOAD_MATCH_OFFICIALS, Unit))
                rxBus.publishSubject.onNext(Pair(RxBus.ACTION_RELOAD_MATCH_INFO, Unit))
                _backPress.call() }
            is OnError ->  if(data.error is ErrorSnack) _resetEndlessListener.value = true
        }
    }

    override fun onRefresh() {
        // A refresh repeats initData with the stored values, so the list starts again at page 1
        // with the current keyword.
        initData(title, refTypeId, id)
    }

    fun initData(title: String, refTypeId: Long, id: Long) {
        this.title = title
        this.refTypeId = refTypeId
        this.id = id
        initViewState.onNext()
        _isLoading.value = true
        onLoadMore(1)
    }

    /**
     * Called for filtered error codes, here 403 from a first-page search. It pushes a permission
     * error layout through errorState in place of the generic one.
     */
    override fun specificErrorFilter(errorCode: Int, errorMessage: String, field: String) {
        errorState.onNext(ErrorData(true,
            R.string.permission_alert,
            errorMessage,
            R.string.empty,
            R.drawable.ic_error_server,
            this))
    }

    override fun addAdditionalOfficials() {
    }

    override fun onCopyFromPreviousClick() {
    }

    /**
     * Turns each official into a row. A missing registration id becomes -1 and a missing name
     * becomes the unassigned text. Rows with an unavailability message are coloured red, which
     * matches the snackbar shown when they are clicked.
     */
    fun mapMatchOfficials(officials: List<Official>): AdapterData {
        val result = officials.map { official ->
            AdapterItem("TYPE_OFFICIAL",
                official.registrationId ?: -1,
                official.role.orEmpty(),
                official.image.orEmpty(),
                official.name ?: resources.getString(R.string.unassigned),
                false,
                -1,
                statusName = official.status?.name.orEmpty(),
                actionIcon = R.drawable.ic_add,
                isSelectScreen = false,
                textColor =  if (official.unavailabilityMessage.isNullOrEmpty()) R.color.white else R.color.red_brick,
                payload = official,
                forceFuckingPlusButton = true)

        }.toMutableList()
        return AdapterData(result)
    }

    /**
     * Pages beyond the first reuse the stored keyword, and the request still goes through the
     * debounce.
     */
    fun onLoadMore(pageNum: Int) = liveSearch.onNext(Pair(keyword, pageNum))

    override fun onActionClick(position: Int, id: Long) {
        // Loading shows at once, and the save result arrives later through onSubscribe.
        _isLoading.value = true
        onActionClick.onNext(Pair(position, id))
    }

    override fun onItemClick(position: Int, id: Long) {
        onItemClick.onNext(Pair(position, id))
    }

    override fun onEditorAction(viewId: Int, actionId: Int): Boolean {
        // Any editor action only hides the keyboard, because a search already follows each text
        // change. Returning true consumes the event.
        _hideKeyboard.call()
        return true
    }

    fun initBindingsObservables (observer: InitialValueObservable<TextViewTextChangeEvent>) {
        // skipInitialValue keeps the field's starting text from triggering a search when it is
        // bound. Each change stores the keyword and asks for page 1, which replaces the list, and
        // the upstream debounce limits requests while the user types.
        addMediumDisposable(observer.skipInitialValue()
            .map { it.text.toString() }
            .offToMainThread()
            .subscribe {
            _isLoading.value = true
            _resetEndlessListener.value= false
            this.keyword = it
            liveSearch.onNext(Pair(it, 1))
        })
    }
}
