/*
 * Collects one attendance entry from a text field, validates it and sends it as an
 * AttendanceUpdate for the match set through initData. Text-change events go through a non-empty
 * validator, whose result is stored in attendanceValidationResult. onDone or a SaveAttendance item
 * pushes an update into a subject that flatMaps each one to matchInteractor.updateAttendance. A
 * saved Attendance is wrapped in SaveSuccess, published on rxBus under SINGLE_INFO_MATCH, and
 * closes the dialog; a failed request becomes an OnError item. initData must run before any save,
 * since matchId starts at -1.
 */
package de.fennotix.matches.attendance

import androidx.lifecycle.MutableLiveData

import com.renvifen.api.models.Attendance
import com.renvifen.api.models.AttendanceUpdate
import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.app_common.extensions.DombaEditorActionListener
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.EtTriggerSetData
import com.renvifen.papercut.view_model.ErrorSnack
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

class AttendenceVM(
    val validatorInteractor: ValidatorInteractor,
    val matchInteractor: MatchInteractor,
    val rxBus: RxBus
) : PapercutViewModel(), DombaEditorActionListener {
    /**
     * Holds the latest validator output; onDone reads its value as the entry to send, and the
     * init-entry stream writes into this same object.
     */
    var attendanceValidationResult: MutableLiveData<ValidateResult> = MutableLiveData(ValidateResult())

    private var attendanceUpdatePublisher: PublishSubject<AttendanceUpdate> = PublishSubject.create()
    private var initEntryPublisher: PublishSubject<String> = PublishSubject.create()


    /**
     * Stays -1 until initData runs, so an update sent earlier carries -1 as the match id.
     */
    private var matchId: Long = -1L

    override fun onRefresh() {}

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // flatMap lets several saves run at once, and onErrorReturn turns a failed request into an
        // item, so the outer stream stays alive for later saves.
        val updateAttendance = attendanceUpdatePublisher
            .flatMap {
                matchInteractor.updateAttendance(matchId, it)
                    .map<Data> { a: Attendance -> SaveSuccess(a)}
                    .offToMainThread()
                    .onErrorReturn { OnError(ErrorSnack(), it) }
            }
        val tempInitEntryPublisher = initEntryPublisher.map<Data> { initEntry ->
            attendanceValidationResult.value!!.value = initEntry
            EtTriggerSetData(R.id.etShirtNumber, initEntry)
        }
        list.add(updateAttendance)
        list.add(tempInitEntryPublisher)
        return list
    }

    override fun onSubscribe(data: Data) {
        when (data) {
            is ValidationData -> {
                this.attendanceValidationResult.value = data.validateResult
            }
            is SaveAttendance -> {
                hideKeyboard()
                _isLoading.value = true
                attendanceUpdatePublisher.onNext(data.attendance)
            }
            is EtTriggerSetData -> {
                (_etSetText as SingleLiveEvent<EtTriggerSetData>).value = data
            }
            is SaveSuccess -> {
                // bus key for a saved attendance
                rxBus.publishSubject(Pair(SINGLE_INFO_MATCH, data.attendance))
                onDismiss()
            }
        }
    }

    override fun onEditorAction(viewId: Int, actionId: Int): Boolean {
        // Every editor action, whatever its viewId or actionId, hides the keyboard and tries to
        // save, and the method returns true each time.
        _hideKeyboard.call()
        onDone()
        return true
    }

    fun initBindingsObservables(vararg observer: InitialValueObservable<TextViewTextChangeEvent>): Unit {
        // Each validator result is wrapped in ValidationData and passed to onSubscribe, replacing
        // attendanceValidationResult; the subscription is kept through addShortDisposable.
        val entryValidator = validatorInteractor.nonEmptyValidator(2, *observer)
            .offToMainThread()
            .subscribe { onSubscribe(ValidationData(it)) }
        addShortDisposable(entryValidator)
    }

    fun onDismiss() {
        hideKeyboard()
        _dismissDialog.call()
    }

    fun onDone() {
        // With no validated value yet, or an empty one, nothing is sent.
        val entry = attendanceValidationResult.value?.value
        if (entry.isNullOrEmpty()) return
        hideKeyboard()
        _isLoading.value = true
        attendanceUpdatePublisher.onNext(AttendanceUpdate(entry))
    }

    fun initData(matchId: Long) {
        this.matchId = matchId
    }

    fun initEntry(attendance: String) {
        // PublishSubject drops values with no subscriber, so this only takes effect once the
        // stream built in addObservable is subscribed.
        initEntryPublisher.onNext(attendance)
    }
}
