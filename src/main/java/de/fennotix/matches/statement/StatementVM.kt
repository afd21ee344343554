/*
 * Backs a bottom sheet for editing one statement: the sheet pushes the initial text and title into
 * subjects, addObservable maps them to Data streams, and onSubscribe routes each Data type to
 * LiveData or to dismissal. statementValidationResult is the shared state: initEntry seeds it,
 * each validation result replaces it, and the done stream reads it to publish a Statement on rxBus
 * with TYPE_STATEMENT, then emits Dismiss.
 */
package de.fennotix.matches.statement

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
import de.fennotix.matches.statement.ui.StatementBottomSheet

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class StatementVM(
    val validatorInteractor: ValidatorInteractor,
    val rxBus: RxBus
) :
    PapercutViewModel(),
    DombaEditorActionListener
{
    private val initEntryPublisher: PublishSubject<String> = PublishSubject.create()
    private val onDonePublisher: PublishSubject<String> = PublishSubject.create()
    private val onInitDataPublisher: PublishSubject<String> = PublishSubject.create()
    // Holds the latest validation result, starting as a non-null ValidateResult(); its value is
    // the text that done publishes.
    private val statementValidationResult: MutableLiveData<ValidateResult> = MutableLiveData(ValidateResult())
    var viewStateLiveData : MutableLiveData<ViewState> = MutableLiveData()

    // Treats every editor action as done and returns true for each action id.
    override fun onEditorAction(viewId: Int, actionId: Int): Boolean {
        _hideKeyboard.call()
        onDone()
        return true
    }

    fun initEntry(attendance: String){
        initEntryPublisher.onNext(attendance)
    }

    fun iniData(title: String){
        onInitDataPublisher.onNext(title)
    }

    fun initBindingsObservables(vararg observer: InitialValueObservable<TextViewTextChangeEvent>)
    {
        // Each validation result is wrapped in ValidationData and passed straight to onSubscribe,
        // which replaces statementValidationResult.
        val observable = validatorInteractor.nonEmptyValidator(
            2, *observer
        ).offToMainThread()
        val disposable = observable.subscribe {
            onSubscribe(ValidationData(it))
        }
        addShortDisposable(disposable)
    }

    fun onDone() {
        hideKeyboard()
        _isLoading.value = true
        // Falls back to an empty string when no result is held.
        val statementText = statementValidationResult.value?.value ?: ""
        onDonePublisher.onNext(statementText)
    }

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {

        // Publishes the entered statement on the bus, then closes the sheet
        val onDoneObservable = onDonePublisher.map<Data> {
            val integer = StatementBottomSheet.TYPE_STATEMENT
            // Reads the stored result again rather than the emitted string, so the published text
            // is whatever statementValidationResult holds when the event is mapped.
            val statement = Statement(statementValidationResult.value?.value ?: "")
            rxBus.publishSubject(Pair(integer, statement))
            Dismiss
        }

        val initEntryObservable = initEntryPublisher.map<Data> { attendance ->
            statementValidationResult.value!!.value = attendance
            val triplet = DataList()
            triplet.add(EtTriggerSetData(R.id.etStatement, attendance))
            _requestFocus.value = R.id.etStatement
            _showKeyboard.call()
            triplet
        }

        val onInitDataObservable = onInitDataPublisher.map<Data> {
            // Example: title "Reason" gives the enter_holder string formatted with "Reason" as its
            // argument.
            ViewState(
                title = it,
                hint = resources.getString(R.string.enter_holder, it)
            )
        }

        list.add(onDoneObservable)
        list.add(initEntryObservable)
        list.add(onInitDataObservable)
        return list
    }

    override fun onRefresh() {
    }

    override fun onSubscribe(data: Data) {
        when(data) {
            is ValidationData -> statementValidationResult.value = data.validateResult
            is EtTriggerSetData -> _etSetText.value = data
            is Dismiss -> onDismiss()
            is ViewState -> viewStateLiveData.value = data
        }
    }


    // Used by the close button and by the Dismiss emitted after done.
    fun onDismiss() {
        hideKeyboard()
        _dismissDialog.call()
    }

    fun onDestroyView() {
        hideKeyboard()
    }
}
