/*
 * Runs the OTP entry dialog. Text-change events from bound fields are validated; each result is
 * stored in validationResult and switches isLoginEnabled in viewState. Login requests (from
 * onLogin or an editor action) and title setup go through two PublishSubjects, whose mapped
 * streams are added in addObservable and emit DataList batches. onSubscribe then handles each Data
 * kind: it updates the LiveData, publishes the code on rxBus and dismisses, or requests keyboard
 * focus. Both LiveData fields must keep non-null values, because every read uses `!!`.
 */
package com.example.authorisation.otp

import androidx.lifecycle.MutableLiveData

import com.renvifen.app_common.extensions.DombaEditorActionListener
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.EtTriggerData
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.validators.ValidateResult
import com.renvifen.validators.ValidatorInteractor
import com.example.authorisation.R
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.ArrayList

class OtpVM(
    val validatorInteractor: ValidatorInteractor,
    val rxBus: RxBus,
) : PapercutViewModel(), DombaEditorActionListener {
    /**
     * Each onLogin call pushes a Unit here; the mapped stream in addObservable performs the empty
     * check.
     */
    private val onLoginPublisher: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Takes the title passed to initData into the init stream.
     */
    private var initPublisher: PublishSubject<String> = PublishSubject.create()

    /**
     * Each validation result is stored first, then login is enabled only when hasError is false.
     * The subscription is registered through addShortDisposable.
     */
    fun initBindingsObservables(vararg observer: InitialValueObservable<TextViewTextChangeEvent>) {
        validatorInteractor.nonEmptyValidator(2, *observer)
            .offToMainThread()
            .subscribe {
                onSubscribe(ValidationData(it))
                // Mutates the current ViewState in place and sets it back, so observers see the
                // new flag.
                onSubscribe(
                    viewState.value!!.also { viewState ->
                        viewState.isLoginEnabled = !it.hasError
                    },
                )
            }
            .let(::addShortDisposable)
    }

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val onLoginObservable = onLoginPublisher.map<Data> {
            val dataList = DataList().apply {
                var isAllPrimitivesValid = true
                // Pressing login with an empty stored value forces an error with R.string.isEmpty,
                // even if no validation event has set one.
                if (validationResult.value!!.value.isEmpty()) {
                    isAllPrimitivesValid = false
                    validationResult.value!!.also {
                        it.hasError = true
                        it.errorMessage = R.string.isEmpty
                    }.also { validationResult.value = it }
                }
                // The ViewState is added in both cases, so the button state is refreshed whether
                // or not the code passes.
                viewState.value!!.also { it.isLoginEnabled = isAllPrimitivesValid }.also { add(it) }
                // Exactly one of OTPLoginCode or NoOp follows the ViewState, so each login emits
                // two items.
                if (isAllPrimitivesValid) {
                    val code = validationResult.value!!.value
                    add(OTPLoginCode(code))
                } else {
                    add(NoOp())
                }
            }
            dataList
        }
        val initPublisherObservable = initPublisher.map<Data> {
            val dataList = DataList().apply {
                // The focus request for the OTP field is emitted before the titled ViewState.
                add(EtTriggerData(R.id.etOtp))
                val viewState = viewState.value!!
                viewState.title = it
                add(viewState)
            }
            dataList
        }
        list.add(onLoginObservable)
        list.add(initPublisherObservable)
        return list
    }

    /**
     * Both start with non-null values, which every `!!` read depends on.
     */
    var validationResult: MutableLiveData<ValidateResult> = MutableLiveData(ValidateResult())
    var viewState: MutableLiveData<ViewState> = MutableLiveData(ViewState(false, ""))

    override fun onSubscribe(data: Data) {
        when (data) {
            is ValidationData -> validationResult.value = data.validateResult
            is OTPLoginCode -> {
                // Publish the entered code on the bus under the OTP event key
                rxBus.publishSubject.onNext(RxBus.ACTION_OTP_LOGIN to data.code)
                // The code is published before the dialog is dismissed.
                onDismiss()
            }
            is ViewState -> viewState.value = data
            is EtTriggerData -> _showKeyboardAndRequestFocus.postValue(data)
        }
    }

    override fun onRefresh() {
    }

    fun onDismiss() {
        hideKeyboard()
        _dismissDialog.call()
    }

    fun onLogin() {
        onLoginPublisher.onNext(Unit)
    }

    fun initData(title: String) {
        initPublisher.onNext(title)
    }

    /**
     * Every editor action triggers a login attempt, whatever viewId or actionId is passed.
     * Returning true marks the event as consumed.
     */
    override fun onEditorAction(viewId: Int, actionId: Int): Boolean {
        _hideKeyboard.call()
        onLogin()
        return true
    }

    fun removeKeyboard() {
        _hideKeyboard.call()
    }
}
