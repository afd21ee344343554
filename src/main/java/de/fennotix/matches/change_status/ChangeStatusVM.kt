/*
 * Drives a dialog that changes a match's status: it builds selectable rows from the match role's
 * status transitions, tracks which row is selected, validates a reason text and sends the change
 * to the status API. Each user action is pushed into a PublishSubject, addObservable maps each
 * subject to Data values, and onSubscribe routes those values by type to LiveData fields or to
 * further subjects. initData must run first, because it sets the lateinit match and leads to the
 * row list that later handlers read with !!. A successful save stores the returned role, fetches
 * the pending count, reloads upcoming data over RxBus and dismisses the dialog.
 */
package de.fennotix.matches.change_status

import androidx.lifecycle.MutableLiveData
import com.renvifen.api.models.CountNumber
import com.renvifen.api.models.Match
import com.renvifen.api.models.MatchRole
import com.renvifen.api.models.Status
import com.renvifen.api_common.interactors.matches.MatchesInteractor
import com.renvifen.api_common.interactors.status.StatusInteractor
import com.renvifen.api_common.models.StatusToApi
import com.renvifen.api_common.models.mapToApi
import com.renvifen.app_common.AppCache
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.EtTriggerData
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SnackData
import com.renvifen.validators.ValidateResult
import com.renvifen.validators.ValidatorInteractor
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import de.fennotix.matches.R
import de.fennotix.matches.change_status.controller.AdapterItem
import de.fennotix.matches.change_status.controller.ChangeStatusListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Sentinel count substituted when fetching the pending number fails; applyRole drops it, so no
 * PendingState is emitted.
 */
const val NUMBER_ERROR  = -1004

class ChangeStatusVM(
    val interactor: StatusInteractor,
    val matchesInteractor: MatchesInteractor,
    val validatorInteractor: ValidatorInteractor,
    val rxBus: RxBus,
    val cache: AppCache
) : PapercutViewModel(), ChangeStatusListener {

    /**
     * Each subject turns a UI call into a stream registered in addObservable; a PublishSubject
     * only reaches current subscribers, so items pushed before subscription are lost.
     */
    private val initPublisher = PublishSubject.create<Match>()
    private val onDonePublisher = PublishSubject.create<Unit>()
    private val onStatusClickPublisher = PublishSubject.create<Status>()
    private val saveStatusPublisher = PublishSubject.create<StatusToApi>()

    /**
     * Assigned only by initData; onRefresh and the save path read it, so calling them first throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var match: Match

    /**
     * Handlers flip the selected flags on these same item objects in place, then post the list
     * again.
     */
    val liveAdapterData = MutableLiveData<List<AdapterItem>>()
    /**
     * The text of this result is the reason sent with the change, and onDoneObservable may mark it
     * with an error.
     */
    var reasonResult = MutableLiveData(ValidateResult())
    val viewState = MutableLiveData<ViewState>()

    /**
     * True for exactly one validator emission: the subscriber in initBindingsObservables drops
     * that result and resets the flag.
     */
    var skipValidation = false

    /**
     * Adds four streams; init, click and done map synchronously, while save uses flatMap because
     * it waits on network calls.
     */
    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {

        /**PopUp initialisation
         *
         */
        initPublisher
            .map { initObservable(it) }
            .let { list.add(it) }

        /**Adapter onStatusClick triggered
         *
         */
        onStatusClickPublisher
            .map { onStatusClickObservable(it) }
            .let { list.add(it) }

        /**Triggered by ext. event
         *
         */
        onDonePublisher
            .map { onDoneObservable(it) }
            .let { list.add(it) }

        /**Chang status in progress
         *
         */
        saveStatusPublisher
            .flatMap { saveStatusObservable(it) }
            .let { list.add(it) }

        return list
    }

    /**
     * Makes one unselected row per transition of the match role, so a null role or transition list
     * gives no rows. The ViewState added after the rows hides the reason field again on every
     * re-init.
     */
    private fun initObservable(match: Match): Data {
        val list = DataList()
        mutableListOf<AdapterItem>().apply {
            match.matchRole?.statusTransitions?.forEach { status ->
                AdapterItem(
                    status.id,
                    status.toStatusName ?: "",
                    getStatusId(status.icon),
                    false,
                    status
                ).let { add(it) }
            }
        }.let { list.add(AdapterData(it)) }
        ViewState(false, "").let { list.add(it) }
        return list
    }

    /**
     * Clears every selection, then selects the row whose id matches; clicking id 7 among rows 3
     * and 7 leaves only 7 selected. With no match, nothing is selected and only the list is posted
     * again.
     */
    private fun onStatusClickObservable(status: Status): Data {
        val list = DataList()
        // Throws if the rows have not been posted yet.
        liveAdapterData.value!!.forEach {
            it.selected = false
        }
        val item = liveAdapterData.value!!.find { it.id == status.id }
        item?.selected = true
        if (item != null) {
            if (item.payLoad.descRequired) {
                //skip the next validation result
                skipValidation = true
                val hint = resources.getString(R.string.enter_reason)
                ViewState(true, hint).let { list.add(it) }
                R.id.tilReason.let { id -> list.add(FocusView(id)) }
            } else {
                val hint = resources.getString(R.string.enter_reason_optional)
                ViewState(true, hint).let { list.add(it) }
                R.id.tilReason.let { id -> list.add(RemoveFocus(id)) }
            }
            // Passed on to _etTrigger by onSubscribe for the reason edit text.
            R.id.etReason.let { id -> list.add(EtTriggerData(id)) }
        }
        // Posting the mutated list again lets the adapter redraw with the new flags.
        liveAdapterData.value!!.let { list.add(AdapterData(it)) }
        return list
    }

    /**
     * Without a selection it returns a red snack. A required reason with empty text returns an
     * isEmpty error. Otherwise it maps the status with the reason text and the role id, or -1 when
     * the role is null.
     */
    private fun onDoneObservable(unit: Unit): Data {
        val statusItem = liveAdapterData.value!!.find { it.selected }
        if (statusItem == null) {
            val color = R.color.red_brick
            val message = R.string.nothing_selected
            return SnackData(message, color)
        } else {
            if (statusItem.payLoad.descRequired) {
                if (reasonResult.value!!.value == "") {
                    // Mutates the instance held in reasonResult, then wraps that same instance.
                    reasonResult.value!!.apply {
                        hasError = true
                        errorMessage = R.string.isEmpty
                    }
                    return ValidateResultData(reasonResult.value!!)
                }
            }
            // status ready for change
            return statusItem.payLoad.mapToApi(
                reasonResult.value!!.value,
                match.matchRole?.id ?: -1L
            ).let { CallStatusChange(it) }
        }
    }

    /**
     * onErrorReturn on this inner stream turns a failed change into OnError, so the error never
     * reaches the outer flatMap and later saves still run.
     */
    private fun saveStatusObservable(api: StatusToApi) =
        interactor
            .changeStatus(match.id, api.entityId, api)
            .flatMap { zipRole(it) }
            .map { applyRole(it) }
            .onErrorReturn { return@onErrorReturn errorData(it) }
            .offToMainThread()

    /**
     * Observable.just emits once, so zip yields at most one pair per save.
     */
    private fun zipRole(role: MatchRole) = Observable.zip(
        Observable.just(role),
        refreshPendingData(),
        { matchRole, countNumber ->
            return@zip Pair(matchRole, countNumber)
        }
    )

    /**
     * Example: a count of 3 adds PendingState(3), while a null, negative or NUMBER_ERROR count
     * adds nothing.
     */
    private fun applyRole(pair: Pair<MatchRole, CountNumber>): Data {
        match.matchRole = pair.first
        val list = DataList()
        //SNACK TO USER
        R.string.status_changed
            .let { SnackData(it, R.color.green) }
            .let { list.add(it) }
        // BACK
        BackPress(pair.first).let { list.add(it) }
        pair.second.number?.toInt()
            ?.takeIf { it != NUMBER_ERROR && it >= 0 }
            ?.let { list.add(PendingState(it)) }
        return list
    }

    private fun errorData(e: Throwable) =
        ErrorSnack().let { OnError(it, e) }

    /**
     * A failed count fetch becomes CountNumber(NUMBER_ERROR) and never fails the zip in zipRole.
     */
    internal fun refreshPendingData() =
        matchesInteractor
            .getPendingMatchesNumber()
            .onErrorReturn { CountNumber(NUMBER_ERROR) }

    /**
     * A save goes round this method: CallStatusChange feeds saveStatusPublisher, and its result
     * returns here as SnackData, BackPress and PendingState.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> liveAdapterData.value = data.list
            is ViewState -> viewState.value = data
            is FocusView -> {
                _requestFocus.value = data.viewId
                _showKeyboard.call()
            }
            is RemoveFocus -> {
                _clearFocus.value = data.viewId
                _hideKeyboard.call()
            }
            is ValidateResultData -> {
                // Decides whether the reason is optional by comparing the hint text: with the
                // optional hint, errors are cleared before posting. A null viewState throws here.
                if (viewState.value!!.hint == resources.getString(R.string.enter_reason_optional))
                    reasonResult.value = data.validateResult.apply {
                        hasError = false
                        errorMessage = null
                    }
                else reasonResult.value = data.validateResult
            }
            is EtTriggerData -> _etTrigger.value = data
            is CallStatusChange -> {
                _hideKeyboard.call()
                _isLoading.value = true
                saveStatusPublisher.onNext(data.statusToApi)
            }
            is BackPress -> {
                // Broadcasts the reload action with the new role before closing the dialog.
                rxBus.publishSubject.onNext(Pair(RxBus.ACTION_RELOAD_UPCOMING, data.matchRole))
                _dismissDialog.call()
            }
            is SnackData -> _showSnack.value = data
            is PendingState -> cache.pendingCount.value = data.count
        }
    }

    /**
     * Runs init again with the stored match, which rebuilds the rows with none selected.
     */
    override fun onRefresh() {
        initData(match)
    }

    fun onDismiss() {
        _dismissDialog.call()
    }

    /**
     * Validator results go straight to onSubscribe, outside addObservable; the subscription is
     * kept with addShortDisposable.
     */
    fun initBindingsObservables(vararg observer: InitialValueObservable<TextViewTextChangeEvent>) {
        validatorInteractor.nonEmptyValidator(2, *observer)
            .offToMainThread()
            .subscribe { if (!skipValidation) onSubscribe(ValidateResultData(it)) else skipValidation = false }
            .let { addShortDisposable(it) }
    }

    /**
     * Called by ChangeStatusController when a row is tapped.
     */
    override fun onStatusClick(status: Status) {
        onStatusClickPublisher.onNext(status)
    }

    /**
     * Stores the match before emitting, because later handlers read this.match rather than the
     * emitted value.
     */
    fun initData(match: Match) {
        this.match = match
        initPublisher.onNext(match)
    }

    /**
     * A null or unknown type falls back to circle_blue_ice.
     */
    private fun getStatusId(type: String?): Int {
        return when (type) {
            "pending" -> R.drawable.ic_pending
            "rejected" -> R.drawable.ic_reject
            "confirmed" -> R.drawable.ic_accept
            else -> R.drawable.circle_blue_ice
        }
    }

    /**
     * Starts the checks in onDoneObservable, which may lead to a save.
     */
    fun onDone() {
        onDonePublisher.onNext()
    }

}
