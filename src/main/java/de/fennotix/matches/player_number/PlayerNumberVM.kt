/*
 * Holds the state behind a sheet for editing a player's shirt number and turns user actions into
 * Data streams. Text changes are validated and stored in shirtNumberValidationResult, initEntry
 * seeds that same value and the field, and onDone publishes it. The done stream sends an
 * ACTION_PLAYER_NUMBER pair with a ShirtNumber over rxBus and yields Dismiss, which onSubscribe
 * maps to hiding the keyboard and dismissing the dialog. initData must run before done, or the
 * sent id stays -1.
 */
package de.fennotix.matches.player_number

import androidx.lifecycle.MutableLiveData
import com.renvifen.app_common.extensions.DombaEditorActionListener
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.EtTriggerSetData
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.validators.ValidateResult
import com.renvifen.validators.ValidatorInteractor
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import de.fennotix.matches.R
import de.fennotix.matches.attendance.ValidationData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.ArrayList
import kotlin.Pair

class PlayerNumberVM(val validatorInteractor: ValidatorInteractor,
                     val rxBus: RxBus)
    : PapercutViewModel(), DombaEditorActionListener {
    override fun onRefresh() {}

    companion object {
        /**
         * Key paired with each ShirtNumber sent on the bus, letting receivers tell this action
         * apart.
         */
        const val ACTION_PLAYER_NUMBER = 0
    }

    /**
     * Both are PublishSubjects: a value pushed before the streams from addObservable are
     * subscribed is dropped, not replayed.
     */
    private val initEntryPublisher = PublishSubject.create<String>()
    private val onDonePublisher = PublishSubject.create<String>()

    /**
     * Latest validation result; its value field is the text sent on done, or an empty string when
     * it is null.
     */
    private val shirtNumberValidationResult = MutableLiveData(ValidateResult())

    private var id: Long = -1

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // Sends the entered number over the bus and closes the sheet
        val result = onDonePublisher
            .map<Data> {
                rxBus.publishSubject(
                    Pair(ACTION_PLAYER_NUMBER,
                        ShirtNumber(id, shirtNumberValidationResult.value?.value ?: ""))
                )
                Dismiss
            }

        val initEntry = initEntryPublisher
            .map<Data> {
                // Seeds the stored text so that onDone sends the starting entry even if no
                // validated change has arrived yet.
                shirtNumberValidationResult.value!!.value = it

                val dataList = DataList()
                dataList.add(EtTriggerSetData(R.id.etShirtNumber, it))
                _requestFocus.value = R.id.etShirtNumber
                _showKeyboard.call()
                dataList
            }

        list.add(result)
        list.add(initEntry)
        return list
    }

    override fun onSubscribe(data: Data) {
        when(data){
            is ValidationData -> shirtNumberValidationResult.value = data.validateResult
            is EtTriggerSetData -> _etSetText.value = data
            is Dismiss -> onDismiss()
        }
    }

    fun onDismiss() {
        hideKeyboard()
        _dismissDialog.call()
    }

    fun initData(id: Long) {
        this.id = id
    }

    fun initEntry(attendance: String) {
        initEntryPublisher.onNext(attendance)
    }

    override fun onEditorAction(viewId: Int, actionId: Int): Boolean {
        _hideKeyboard.call()
        onDone()
        return true
    }

    fun initBindingsObservables(vararg observer: InitialValueObservable<TextViewTextChangeEvent>) {
        addShortDisposable(
            validatorInteractor.nonEmptyValidator(2, *observer)
                .offToMainThread()
                .subscribe {
                    // Routed through onSubscribe, so each result replaces the stored one that
                    // onDone reads.
                    onSubscribe(ValidationData(it))
                }
        )
    }


    fun onDone() {
        hideKeyboard()
        _isLoading.value = true
        // Emitting here runs the done stream, which publishes the ShirtNumber and returns Dismiss.
        onDonePublisher.onNext(shirtNumberValidationResult.value?.value ?: "")
    }

    fun onDestroyView() {
        hideKeyboard()
    }
}
