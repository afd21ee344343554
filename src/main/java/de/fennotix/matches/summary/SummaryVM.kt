/*
 * Backs a dialog that edits and saves a match summary. The validator writes the typed text into
 * attendanceValidationResult. onDone or a SaveSummary event pushes a SummaryUpdate into
 * summaryUpdatePublisher. addObservable turns each push into an updateMatchSummary call that
 * yields SaveSuccess or OnError. onSubscribe answers SaveSuccess by posting the summary on the
 * RxBus and dismissing. initData must run before any save, because the update uses the stored
 * matchId.
 */
package de.fennotix.matches.summary

import androidx.lifecycle.MutableLiveData
import com.renvifen.api.models.SummaryUpdate
import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.app_common.extensions.DombaEditorActionListener
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.EtTriggerSetData
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.validators.ValidateResult
import com.renvifen.validators.ValidatorInteractor
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import de.fennotix.matches.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.ArrayList
import de.fennotix.matches.single_match_info.ui.SINGLE_INFO_MATCH

class SummaryVM(val validatorInteractor: ValidatorInteractor, val matchInteractor: MatchInteractor, val rxBus: RxBus) : PapercutViewModel(),
    DombaEditorActionListener {

    override fun onRefresh() {}

    /**
     * Starts non-null, so the `!!` in initEntry's mapping cannot fail. Its value field is the text
     * that onDone sends.
     */
    var attendanceValidationResult: MutableLiveData<ValidateResult> = MutableLiveData(ValidateResult())
    private var summaryUpdatePublisher: PublishSubject<SummaryUpdate> = PublishSubject.create()
    private var initEntryPublisher: PublishSubject<String> = PublishSubject.create()
    /**
     * Stays -1 until initData is called, and is passed unchanged to the update call.
     */
    private var matchId: Long = -1

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        list.add(
            summaryUpdatePublisher
                .flatMap { summary ->
                    matchInteractor.updateMatchSummary(matchId, summary)
                        .map<Data> {
                            it.isVisible = true
                            SaveSuccess(it)
                        }
                        .offToMainThread()
                        .onErrorReturn { OnError(ErrorSnack(), it) }
                }
        )

        list.add(
            initEntryPublisher.map { str ->
                attendanceValidationResult.value!!.value = str
                EtTriggerSetData(R.id.etSummary, str)
            }
        )


        return list
    }


    override fun onSubscribe(data: Data) {
        when (data) {

            is SaveSummary -> {
                hideKeyboard()
                // Loading is switched on before the request is emitted.
                _isLoading.value = true
                summaryUpdatePublisher.onNext(data.summary)
            }
            is ValidationData -> attendanceValidationResult.value = data.validateResult

            is SaveSuccess -> {
                // The saved summary goes out keyed by SINGLE_INFO_MATCH before the dialog closes.
                rxBus.publishSubject(Pair(SINGLE_INFO_MATCH, data.summary))
                onDismiss()
            }

            is EtTriggerSetData -> (_etSetText as SingleLiveEvent<EtTriggerSetData>).value = data
        }
    }

    /**
     * Each validator result is re-entered through onSubscribe as ValidationData. The subscription
     * is held by addShortDisposable.
     */
    fun initBindingsObservables(vararg observer: InitialValueObservable<TextViewTextChangeEvent>) {
        addShortDisposable(
            validatorInteractor.nonEmptyValidator(2,*observer)
                .offToMainThread()
                .subscribe { onSubscribe(ValidationData(it)) })
    }


    fun onDismiss() {
        hideKeyboard()
        _dismissDialog.call()
    }

    /**
     * Any editor action on any view saves and consumes the event.
     */
    override fun onEditorAction(viewId: Int, actionId: Int): Boolean {
        onDone()
        return true
    }

    fun onDone() {
        hideKeyboard()
        _isLoading.value = true
        // Sends an empty string when no text has been stored.
        summaryUpdatePublisher.onNext(SummaryUpdate(attendanceValidationResult.value?.value ?: ""))
    }

    fun initData(matchId: Long) {
        this.matchId = matchId
    }

    /**
     * Goes through the stream, so the field update and EtTriggerSetData happen only inside
     * addObservable's mapping.
     */
    fun initEntry(attendance: String) {
        initEntryPublisher.onNext(attendance)
    }
}
