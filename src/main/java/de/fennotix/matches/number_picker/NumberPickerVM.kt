/*
 * Drives a bottom-sheet number entry: the fragment pushes the picker type, label and any prefilled
 * entry into publishers, and addObservable maps them into view state, a text-field prefill, or a
 * dismissal. Typed text reaches the view model through a validator stream that replaces
 * numberValidationResult on each emission. Confirming, by the done icon or the keyboard action,
 * sends the current value through onDonePublisher. That publishes a type-and-number pair on the
 * RxBus and closes the sheet. initData should run before confirming, because type stays -1 until
 * it does.
 */
package de.fennotix.matches.number_picker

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

class NumberPickerVM(
    val validatorInteractor: ValidatorInteractor,
    val rxBus: RxBus
) : PapercutViewModel(), DombaEditorActionListener {

    /**
     * PublishSubject keeps no past values, so only observers subscribed at the time of onNext
     * receive an emission.
     */
    private val initEntryPublisher = PublishSubject.create<String>()
    private val onDonePublisher = PublishSubject.create<String>()
    private val initPublisher = PublishSubject.create<String>()

    /**
     * Starts with a non-null ValidateResult, so the non-null assertion in the prefill mapping
     * cannot fail.
     */
    private val numberValidationResult = MutableLiveData(ValidateResult())
    var viewStateLiveData: MutableLiveData<ViewState> = MutableLiveData()

    /**
     * Paired with the entered number when the result is published on the RxBus.
     */
    private var type = -1

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // Publishes the entered number together with the picker type, then closes the sheet
        val dismiss = onDonePublisher.map<Data> {
            // A missing result falls back to an empty string before being wrapped in Number.
            rxBus.publishSubject(type to Number(numberValidationResult.value?.value ?: ""))
            Dismiss
        }

        val initEntry = initEntryPublisher.map<Data> {
            // Writes the prefill straight into the stored result, so Done publishes it even if the
            // validator has not emitted yet; the next validator emission replaces it.
            numberValidationResult.value!!.value = it
            DataList()
                .apply {
                    add(EtTriggerSetData(R.id.etNumber, it))
                }
                .also {
                    _showKeyboard.call()
                }
        }

        val render = initPublisher.map<Data> {
            // The label is inserted into the hint template, so a label such as "Goals" yields a
            // hint built from both.
            val hint = resources.getString(R.string.enter_holder, it)
            ViewState(
                label = it,
                hint = hint
            )
        }

        list += dismiss
        list += initEntry
        list += render

        return list
    }

    /**
     * Handles the validator's ValidationData and the ViewState, EtTriggerSetData and Dismiss items
     * produced in addObservable.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is ValidationData -> {
                numberValidationResult.value = data.validateResult
            }
            is EtTriggerSetData -> {
                _etSetText.value = data
            }
            is Dismiss -> {
                onDismiss()
            }
            is ViewState -> {
                viewStateLiveData.value = data
            }
        }
    }

    fun onDismiss() {
        hideKeyboard()
        _dismissDialog.call()
    }

    fun initData(type: Int, label: String) {
        this.type = type
        initPublisher.onNext(label)
    }

    fun initEntry(attendance: String) {
        initEntryPublisher.onNext(attendance)
    }

    /**
     * Consumes every editor action, whatever the view or action id, and treats it as Done.
     */
    override fun onEditorAction(viewId: Int, actionId: Int): Boolean {
        _hideKeyboard.call()
        onDone()
        return true
    }

    fun initBindingsObservables(vararg observer: InitialValueObservable<TextViewTextChangeEvent>) {
        // Each validator emission is wrapped in ValidationData and replaces the stored result via
        // onSubscribe.
        addShortDisposable(
            validatorInteractor.nonEmptyValidator(2, *observer)
                .offToMainThread()
                .subscribe {
                    onSubscribe(ValidationData(it))
                }
        )
    }

    override fun onRefresh() {
    }

    fun onDone() {
        hideKeyboard()
        _isLoading.value = true
        // An empty string is sent when no result value is present.
        val result = numberValidationResult.value?.value ?: ""
        onDonePublisher.onNext(result)
    }

    fun onDestroyView() {
        hideKeyboard()
    }
}
