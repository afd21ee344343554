/*
 * A view model for a dialog where the user picks one status transition from a list, may enter a
 * reason, and submits it. View events are pushed into PublishSubjects, and initObservables maps
 * each into Data items. Those streams go to the base class through addObservable, and onSubscribe
 * dispatches each Data by type into LiveData or further subjects. Done yields a snack, a
 * validation error or a CallTransactionStatusChange; onSubscribe forwards the last into onSave,
 * whose request goes to a report, match or club endpoint before a reload is broadcast and the
 * dialog dismissed. initData must run first, since statusList is lateinit and later handlers read
 * liveAdapterData with !!.
 */
package de.fennotix.matches.transition_status_list

import androidx.lifecycle.MutableLiveData

import com.renvifen.api.models.StatusTransitionUpdate
import com.renvifen.api.models.TransitionStatus
import com.renvifen.api_common.interactors.lineup.LineupInteractor
import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.api_common.interactors.reports.ReportsInteractor
import com.renvifen.app_common.extensions.DombaEditorActionListener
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
import de.fennotix.matches.transition_status_list.controller.AdapterItem
import de.fennotix.matches.transition_status_list.controller.TransitionChangeStatusListener

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class TransitionStatusListVM(
    val matchInteractor: MatchInteractor,
    val lineupInteractor: LineupInteractor,
    val reportsInteractor: ReportsInteractor,
    val validatorInteractor: ValidatorInteractor,
    val rxBus: RxBus,
) : PapercutViewModel(),
    TransitionChangeStatusListener,
    DombaEditorActionListener {
    /**
     * Fires once per initData call and rebuilds the adapter rows from statusList.
     */
    private val initPublisher = PublishSubject.create<Unit>()
    private val onStatusClickPublisher = PublishSubject.create<TransitionStatus>()
    private val onDonePublisher = PublishSubject.create<Unit>()
    /**
     * Fed only from onSubscribe with requests that already passed the done checks, never directly
     * by the view.
     */
    private val onSave = PublishSubject.create<CallTransactionStatusChange>()

    val viewState = MutableLiveData<ViewState>()
    val liveAdapterData = MutableLiveData<List<AdapterItem>>()
    /**
     * Holds the latest validator output for the reason field; its value is both the text sent as
     * the reason and what the done check compares with "".
     */
    var reasonResult = MutableLiveData(ValidateResult())
    var id = -1L
    /**
     * When true, the next validator emission is swallowed once and the flag reset, so it does not
     * overwrite reasonResult.
     */
    var skipValidation = false
    lateinit var statusList: ArrayList<TransitionStatus>
    var homeOrAway: String? = null
    /**
     * When set, it takes precedence over homeOrAway in the save routing.
     */
    var reportFormData: ReportFormData? = null
    private fun initObservables(): ArrayList<Observable<Data>> {
        // 1 Init adapter data
        val statusListData = initPublisher.map<Data> {
            // Every row starts unselected and is keyed by the status id, with the status itself
            // kept as payload for later checks.
            DataList().apply {
                val adapterItems = mutableListOf<AdapterItem>()
                statusList.forEach {
                    adapterItems.add(AdapterItem(it.id, it.toStatusName, false, it))
                }
                add(AdapterData(adapterItems))
                add(ViewState(false, ""))
            }
        }

        // 2 on status click
        val statusClickData = onStatusClickPublisher.map<Data> {
            DataList().apply {
                // All rows are cleared and then only the first row whose id matches is marked, so
                // at most one row is selected; the same list objects are mutated in place and
                // re-posted.
                liveAdapterData.value!!.forEach { adapterItem ->
                    adapterItem.selected = false
                }
                val selectedItem = liveAdapterData.value!!.find { adapterItem -> it.id == adapterItem.id }
                selectedItem?.selected = true
                selectedItem?.let { statusSelected ->
                    if (statusSelected.payLoad.descRequired == true) {
                        skipValidation = true
                        add(ViewState(true, resources.getString(R.string.description_eav)))
                        add(FocusView(R.id.tilReason))
                    } else {
                        add(ViewState(true, resources.getString(R.string.description_optional_eav)))
                        add(RemoveFocus(R.id.tilReason))
                    }
                    add(EtTriggerData(R.id.etReason))
                }
                add(AdapterData(liveAdapterData.value!!))
            }
        }

        // 3 on done click
        val clickData = onDonePublisher.map<Data> {
            // Three outcomes: no selected row gives a snack; a required description with reason ""
            // gives an isEmpty error; anything else builds the request, defaulting a null reason
            // to "".
            val statusSelected = liveAdapterData.value!!.find { it.selected }

            if (statusSelected == null)
                SnackData(R.string.nothing_selected, R.color.red_brick)
            else if (statusSelected.payLoad.descRequired == true && reasonResult.value!!.value == "") {
                // Mutates the current ValidateResult object in place rather than creating a new
                // one.
                val validateResult = reasonResult.value!!.apply {
                    hasError = true
                    errorMessage = R.string.isEmpty
                }
                ValidateResultData(validateResult)
            } else CallTransactionStatusChange(
                toStatus = statusSelected.payLoad.toStatusName,
                statusTransactionUpdate = StatusTransitionUpdate.create(
                    id = id,
                    toStatusId = statusSelected.payLoad.id,
                    reason = reasonResult.value?.value ?: ""
                )
            )
        }

        // 4 on click save data
        val saveStatusChange = onSave.flatMap {
            // Routing order: reportFormData first, then a null homeOrAway means a match-level
            // change, otherwise a club-level change for that side.
            when {
                reportFormData != null -> {
                    reportsInteractor.statusTransition(
                        reportFormData!!.matchId,
                        reportFormData!!.formId,
                        it.statusTransactionUpdate
                    ).map<Data> { RefreshReportForm }
                        .offToMainThread()
                        .onErrorReturn { OnError(ErrorSnack(), it) }
                }
                homeOrAway == null -> {
                    matchInteractor
                        .matchStatusChange(id, it.statusTransactionUpdate)
                        .map<Data> { RefreshMatchInfo }
                        .offToMainThread()
                        .onErrorReturn { OnError(ErrorSnack(), it) }
                }
                else -> {
                    lineupInteractor
                        .matchClubStatusChange(id, homeOrAway!!, it.statusTransactionUpdate)
                        .map<Data> { RefreshMatchClub }
                        .offToMainThread()
                        .onErrorReturn { OnError(ErrorSnack(), it) }
                }
            }
        }
        return arrayListOf(statusClickData, statusListData, clickData, saveStatusChange)
    }

    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> liveAdapterData.value = data.list
            is ValidateResultData -> {
                // With the optional-description hint showing, errors are cleared, so an empty
                // reason never shows an error there; viewState must already hold a value, which
                // the init stream provides.
                if (viewState.value!!.hint == resources.getString(R.string.description_optional_eav)) {
                    reasonResult.value = data.validateResult.apply {
                        hasError = false
                        errorMessage = null
                    }
                } else reasonResult.value = data.validateResult
            }
            is FocusView -> {
                _requestFocus.value = data.viewId
                _showKeyboard.call()
            }
            is RemoveFocus -> {
                _clearFocus.value = data.viewId
                _hideKeyboard.call()
            }
            is EtTriggerData -> _etTrigger.value = data
            is ViewState -> viewState.value = data
            is SnackData -> _showSnack.value = data
            is CallTransactionStatusChange -> {
                // Loading is flagged before the request is pushed into the save stream.
                _isLoading.value = true
                onSave.onNext(data)
            }

            is RefreshMatchInfo -> {
                // On each successful save, a reload is broadcast for the matching screen and the
                // dialog is then closed.
                rxBus.publishSubject(RxBus.ACTION_RELOAD_MATCH_INFO to Unit)
                onDismiss()
            }
            is RefreshMatchClub -> {
                rxBus.publishInt(RxBus.ACTION_RELOAD_LINEUP)
                onDismiss()
            }
            is RefreshReportForm -> {
                rxBus.publishInt(RxBus.ACTION_RELOAD_FORM_REPORTS)
                onDismiss()
            }
        }
    }

    override fun onRefresh() {}

    fun initData(
        id: Long,
        statusList: ArrayList<TransitionStatus>,
        homeOrAway: String?,
        reportFormData: ReportFormData?
    ) {
        this.id = id
        this.statusList = statusList
        this.homeOrAway = homeOrAway
        this.reportFormData = reportFormData
        // Must come after the fields are assigned, because the init stream reads statusList when
        // it fires.
        initPublisher.onNext()
    }

    fun onDone() {
        // The keyboard is hidden before the done checks run, whatever their outcome.
        hideKeyboard()
        onDonePublisher.onNext()
    }

    fun onDismiss() {
        hideKeyboard()
        _dismissDialog.call()
    }

    /**
     * Any editor action from any view submits, and returning true marks the action as handled.
     */
    override fun onEditorAction(viewId: Int, actionId: Int): Boolean {
        onDone()
        return true
    }

    override fun onStatusClick(transitionStatus: TransitionStatus) {
        onStatusClickPublisher.onNext(transitionStatus)
    }

    /**
     * Appends this dialog's streams to the list given by the base class and returns that same
     * list.
     */
    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        list.addAll(initObservables())
        return list
    }

    /**
     * Validator results update reasonResult through the same ValidateResultData path as the done
     * check; the subscription is registered with addShortDisposable.
     */
    fun initBindingsObservables(vararg observer: InitialValueObservable<TextViewTextChangeEvent>) {
        validatorInteractor
            .nonEmptyValidator(2, *observer)
            .offToMainThread()
            .subscribe { validateResult ->
                if (!skipValidation) onSubscribe(ValidateResultData(validateResult))
                else skipValidation = false
            }.also { addShortDisposable(it) }
    }
}
