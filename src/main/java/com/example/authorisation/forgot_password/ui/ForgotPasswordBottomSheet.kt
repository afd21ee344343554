/*
 * Shows the forgot-password form as a bottom sheet backed by ForgotPasswordVM. Taps on close and
 * submit, and the mail field's editor action, go to the view model. Its mail validation LiveData
 * sets the field error, and its view state enables or disables the submit button. The mail field's
 * text-change stream is handed to the view model in onStart, once the view exists, and the
 * keyboard is hidden through the view model when the sheet is destroyed.
 */
package com.example.authorisation.forgot_password.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.renvifen.app_common.extensions.setOnEditorActionListener
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import com.renvifen.papercut.extensions.getString
import com.example.authorisation.R
import com.example.authorisation.forgot_password.ForgotPasswordVM
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding4.widget.textChangeEvents

class ForgotPasswordBottomSheet :
    PapercutBottomSheet<ForgotPasswordVM>(ForgotPasswordVM::class) {

    override val layoutRes = R.layout.fragment_forgot_password

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called before the dialog is created, so the theme is applied in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RegularBottomSheetTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener {
            viewModel.dismiss()
        }

        requireView().findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            viewModel.submit()
        }

        requireView().findViewById<TextInputEditText>(R.id.etMail)
            .setOnEditorActionListener(viewModel)

        viewModel.validationMail.observe(viewLifecycleOwner) {
            // Every validation result sets both the error flag and the message, so an earlier
            // error is cleared when a result has no error.
            requireView().findViewById<TextInputLayout>(R.id.tilMail).isErrorEnabled = it.hasError
            requireView().findViewById<TextInputLayout>(R.id.tilMail).error = getString(it.errorMessage)
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tvSubmit).isEnabled = it.isButtonEnabled
        }

    }

    override fun onStart() {
        super.onStart()

        // onStart runs again each time the sheet comes back to the foreground, so this call
        // repeats.
        viewModel.initBindingsObservables(
            requireView().findViewById<TextInputEditText>(R.id.etMail)
                .textChangeEvents(),
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.hideKeyboard()
    }

    companion object {
        const val TAG = "ForgotPasswordBottomSheet"
    }
}
