/*
 * Runs a forgot-password dialog around one mail field. Text changes on that field go through a
 * non-empty validator and become ValidateData, which onSubscribe uses to update the mail state and
 * the submit button. Submitting, either from the button or from an editor action, hides the
 * keyboard, shows loading and emits on submitPublisher. The submit stream added in addObservable
 * then either flags an empty mail locally or calls forgotPassword and maps the response to
 * Success, EmailValidation or SnackData. validationMail is the state that the validation and
 * submit paths both read and write.
 */
package com.example.authorisation.forgot_password

import androidx.lifecycle.MutableLiveData
import com.renvifen.app_common.extensions.DombaEditorActionListener
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.EtTriggerData
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SnackData
import com.renvifen.validators.ValidateResult
import com.renvifen.validators.ValidatorInteractor
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import com.example.authorisation.R
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The HTTP status whose String error text is shown on the mail field instead of in a snack.
 */
private const val INTERNAL_SERVER_ERROR = 500

class ForgotPasswordVM(
    val validationInteractor: ValidatorInteractor,
    val authorisationInteractor: AuthorisationInteractor
) :
    PapercutViewModel(), DombaEditorActionListener {
    val submitPublisher: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Shared mail state: the validator replaces it, submit reads its value, and both error paths
     * change its hasError and errorMessage in place.
     */
    var validationMail: MutableLiveData<ValidateResult> = MutableLiveData(ValidateResult())
    val dismissPublisher: PublishSubject<Unit> = PublishSubject.create()
    val viewState: MutableLiveData<ViewState> = MutableLiveData(ViewState(false))

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val dismissObservable = dismissPublisher.map<Data> {
            closeDialog()
            NoOp()
        }
        val submitObservable = submitPublisher.flatMap {
            // An empty mail is rejected before any network call, and the error is written onto the
            // existing result.
            if (validationMail.value!!.value.isEmpty()) {
                validationMail.value = validationMail.value!!.apply {
                    hasError = true
                    errorMessage = R.string.isEmpty
                }
                _etTrigger.value = EtTriggerData(R.id.etMail)
                Observable.just(NoOp())
            } else {
                authorisationInteractor.forgotPassword(validationMail.value!!.value)
                    .map {
                        if (it.isSuccessful) {
                            Success
                        } else {
                            // The parsed error is either a String message or is cast to an Int
                            // string resource. For example, a 500 with a String message marks the
                            // mail field, while a 404 with a String message shows the generic
                            // unexpected-error snack.
                            when (val err = it.errorBody()?.string().orEmpty().getParsedError()) {
                                is String -> {
                                    // A server error carries a message for the mail field itself
                                    if (it.code() == INTERNAL_SERVER_ERROR) {
                                        EmailValidation(validationMail.value!!.apply {
                                            hasError = true
                                            errorMessage = err
                                        })
                                    } else {
                                        SnackData(
                                            R.string.error_unexpected_error_description,
                                            R.color.red_brick
                                        )
                                    }
                                }
                                else -> SnackData(err as Int, R.color.red_brick)
                            }
                        }
                    }.onErrorReturn {
                        // Request failures become OnError inside the flatMap, so the outer submit
                        // stream is not terminated and later submits still work.
                        OnError(ErrorSnack(), it, showLogoutPopUp = true)
                    }.offToMainThread()
            }

        }

        list.add(dismissObservable)
        list.add(submitObservable)
        return list
    }

    override fun onSubscribe(data: Data) {
        if (data is ValidateData) {
            validationMail.value = data.validateResult
            // The button is enabled exactly when the latest validation result has no error.
            viewState.value = ViewState(!data.validateResult.hasError)
        } else if (data is EmailValidation) {
            // A server-side mail error replaces the field state but leaves the button state
            // unchanged.
            validationMail.value = data.validateResult
        } else if (data is Success) {
            _showSnack.value = SnackData(R.string.forgot_password_success, R.color.green)
            closeDialog()
        } else if (data is SnackData) {
            _showSnack.value = data
        }

    }

    /**
     * Used both by the dismiss stream and after a successful request.
     */
    fun closeDialog() {
        _dismissDialog.call()
        _hideKeyboard.call()
    }

    /**
     * Each validator result is wrapped as ValidateData and applied on the main thread through
     * onSubscribe. The subscription is kept through addMediumDisposable.
     */
    fun initBindingsObservables(vararg observer: InitialValueObservable<TextViewTextChangeEvent>) {
        addMediumDisposable(
            validationInteractor.nonEmptyValidator(
                2,
                *observer
            ).map { ValidateData(it) }
                .offToMainThread().subscribe {
                    onSubscribe(it)
                })
    }

    /**
     * Focus and keyboard are cleared and loading is shown before the request is triggered.
     */
    fun submit() {
        clearFocusAndHideKeyboard()
        _isLoading.value = true
        submitPublisher.onNext(Unit)
    }

    private fun clearFocusAndHideKeyboard() {
        _hideKeyboard.call()
        _clearFocus.value = R.id.etMail
    }

    override fun onRefresh() {}

    /**
     * Any editor action on any view submits, and returning true marks the action as consumed.
     */
    override fun onEditorAction(viewId: Int, actionId: Int): Boolean {
        submit()
        return true
    }

    /**
     * Unlike closeDialog, this does not hide the keyboard.
     */
    fun dismiss() {
        _dismissDialog.call()
    }

}
