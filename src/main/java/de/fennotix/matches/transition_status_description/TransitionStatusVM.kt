/*
 * Runs a dialog where the user enters a description for a status transition and saves it to one of
 * three endpoints. initData stores the update, match id, side and optional report form, then fires
 * initPublisher so the init stream builds the ViewState texts. Text changes pass through
 * initBindingsObservables into transitionStatusValidationResult. onDone, also reached through the
 * editor action, copies the text into the update and pushes it through savePublisher, and
 * onSubscribe reacts to each resulting Data type. initData must run before any init or save
 * emission, because statusTransitionUpdate is lateinit.
 */
package de.fennotix.matches.transition_status_description

import androidx.lifecycle.MutableLiveData

import com.renvifen.api.models.StatusTransitionUpdate
import com.renvifen.api_common.interactors.lineup.LineupInteractor
import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.api_common.interactors.reports.ReportsInteractor
import com.renvifen.app_common.extensions.DombaEditorActionListener
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.validators.ValidateResult
import com.renvifen.validators.ValidatorInteractor
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent

import de.fennotix.matches.R
import de.fennotix.matches.change_status.ValidateResultData
import de.fennotix.matches.summary.ValidationData
import de.fennotix.matches.transition_status_list.RefreshReportForm
import de.fennotix.matches.transition_status_list.ReportFormData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.ArrayList

class TransitionStatusVM(
    val validatorInteractor: ValidatorInteractor,
    val matchInteractor: MatchInteractor,
    val lineupInteractor: LineupInteractor,
    val reportsInteractor: ReportsInteractor,
    val rxBus: RxBus,
) :
    PapercutViewModel(), DombaEditorActionListener {

    /**
     * Set only by initData and read by the init map, the ValidationData branch and onDone, so any
     * of these running earlier throws UninitializedPropertyAccessException.
     */
    lateinit var statusTransitionUpdate: StatusTransitionUpdate
    /**
     * Stays -1 until initData runs, and is passed unchanged to the match and lineup calls.
     */
    private var matchId: Long = -1L
    /**
     * Together with reportFormData this picks the target: a non-null reportFormData wins,
     * otherwise null here means the match status and non-null means the lineup of that side.
     */
    var homeOrAway: String? = null
    var reportFormData: ReportFormData? = null

    override fun onRefresh() {
    }

    private val savePublisher = PublishSubject.create<StatusTransitionUpdate>()
    val initPublisher = PublishSubject.create<Unit>()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // The texts follow the same priority as save. For example, with descRequired true, no
        // report form and homeOrAway set, the result is description_eav and change_lineup_status.
        // Because the check is `== true`, a null descRequired counts as optional.
        val init = initPublisher.map<Data> {
            ViewState(
                if (statusTransitionUpdate.descRequired == true)
                    resources.getString(R.string.description_eav)
                else
                    resources.getString(R.string.description_optional_eav),
                if (reportFormData == null)
                    if (homeOrAway == null)
                        resources.getString(R.string.enter_description)
                    else
                        resources.getString(R.string.change_lineup_status)
                else
                    resources.getString(R.string.change_form_status)
            )
        }
        // Each save runs its own request. Errors are turned into OnError values inside the inner
        // observable, so one failed request ends neither this stream nor later saves.
        val save = savePublisher.flatMap<Data> {
            // a required description must not be empty
            if (it.descRequired == true && transitionStatusValidationResult.value!!.value == "") {
                // Changes the current ValidateResult in place and re-emits it as
                // ValidateResultData, so onSubscribe assigns it back and observers see the error;
                // no request is sent. The `!!` relies on the LiveData starting with a
                // ValidateResult.
                val res = transitionStatusValidationResult.value!!
                res.hasError = true
                res.errorMessage = R.string.isEmpty
                return@flatMap Observable.just(ValidateResultData(res)).map<Data> { result -> result }
            }
            // A report form takes priority even when homeOrAway is also set.
            if (reportFormData != null) {
                reportsInteractor.statusTransition(
                    reportFormData!!.matchId,
                    reportFormData!!.formId,
                    it
                ).map<Data> {
                    RefreshReportForm
                }.offToMainThread().onErrorReturn { error ->
                    OnError(
                        ErrorSnack(),
                        error
                    )
                }
            } else {
                if (homeOrAway == null) {
                    matchInteractor.matchStatusChange(matchId, it)
                        .map<Data> { RefreshMatchInfo }.offToMainThread()
                        .onErrorReturn { error ->
                            OnError(
                                ErrorSnack(),
                                error
                            )
                        }
                } else {
                    lineupInteractor.matchClubStatusChange(matchId, homeOrAway!!, it)
                        .map<Data> { RefreshMatchClub }.offToMainThread()
                        .onErrorReturn { error ->
                            OnError(
                                ErrorSnack(),
                                error
                            )
                        }
                }
            }
        }
        list.add(init)
        list.add(save)
        return list
    }

    override fun onSubscribe(data: Data) {
        when (data) {
            is ValidationData -> {
                // When the description is optional, validator errors are cleared, so an empty
                // field shows neither an error flag nor a message.
                transitionStatusValidationResult.value = data.validateResult.apply {
                    hasError = if (statusTransitionUpdate.descRequired == true)
                        data.validateResult.hasError
                    else
                        false
                    errorMessage = if (statusTransitionUpdate.descRequired == true)
                        data.validateResult.errorMessage
                    else
                        null
                }
            }
            is RefreshMatchInfo -> {
                // Each successful target reloads its own screen through the bus before closing the
                // dialog.
                rxBus.publishSubject(Pair(RxBus.ACTION_RELOAD_MATCH_INFO, Unit))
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
            is ViewState -> viewState.value = data
            is ValidateResultData -> transitionStatusValidationResult.value = data.validateResult
        }
    }

    var transitionStatusValidationResult: MutableLiveData<ValidateResult> =
        MutableLiveData(ValidateResult())

    fun onDone() {
        _isLoading.value = true
        hideKeyboard()
        // apply changes the same object that was handed to initData, and a null text becomes an
        // empty description.
        savePublisher.onNext(statusTransitionUpdate.apply {
            description = transitionStatusValidationResult.value?.value ?: ""
        })
    }

    val viewState = MutableLiveData<ViewState>()

    fun initData(
        statusTransitionUpdate: StatusTransitionUpdate,
        matchId: Long,
        homeOrAway: String?,
        reportFormData: ReportFormData?,
    ) {
        this.statusTransitionUpdate = statusTransitionUpdate
        this.matchId = matchId
        this.homeOrAway = homeOrAway
        this.reportFormData = reportFormData
        // Fired last, so that the init map reads the fields just assigned.
        initPublisher.onNext()
    }

    fun initBindingsObservables(vararg observer: InitialValueObservable<TextViewTextChangeEvent>) {
        // Validator results for the given fields arrive on the main thread and go through the
        // ValidationData branch of onSubscribe, where the required flag decides whether they show.
        addShortDisposable(validatorInteractor.nonEmptyValidator(2, *observer)
            .offToMainThread().subscribe {
                onSubscribe(
                    ValidationData(it)
                )
            })
    }

    fun onDismiss() {
        hideKeyboard()
        _dismissDialog.call()
    }

    /**
     * Returning true marks the action as consumed; any editor action saves right away.
     */
    override fun onEditorAction(viewId: Int, actionId: Int): Boolean {
        _hideKeyboard.call()
        onDone()
        return true
    }

}
