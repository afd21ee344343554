/*
 * Shows a bottom sheet that acts as a thin view over OtpVM. On creation it passes the title
 * argument to the view model. Once the view exists, it forwards editor actions, login clicks and
 * close clicks to the view model, and displays the validation result and view state the view model
 * emits. The keyboard is removed on destroy.
 */
package com.example.authorisation.otp.ui

import android.os.Bundle
import android.view.View
import com.renvifen.app_common.extensions.setOnEditorActionListener
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import com.renvifen.papercut.extensions.getString
import com.example.authorisation.R
import com.example.authorisation.otp.OtpVM
import com.jakewharton.rxbinding4.widget.textChangeEvents
import kotlinx.android.synthetic.main.fragment_otp.*

class OtpBottomSheet : PapercutBottomSheet<OtpVM>(OtpVM::class) {

    override val layoutRes: Int
        get() = R.layout.fragment_otp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)
        // A missing "EXTRA_TITLE" gives an empty title, but requireArguments throws if the sheet
        // was created without arguments.
        val title = requireArguments().getString("EXTRA_TITLE", "")
        viewModel.initData(title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        etOtp.setOnEditorActionListener(viewModel)
        tvLoginButton.setOnClickListener { viewModel.onLogin() }
        ivX.setOnClickListener { viewModel.onDismiss() }
        viewModel.validationResult.observe(viewLifecycleOwner) {
            tilOtp.isErrorEnabled = it.hasError
            tilOtp.error = getString(it.errorMessage)
        }
        viewModel.viewState.observe(viewLifecycleOwner) {
            tvLoginButton.isEnabled = it.isLoginEnabled
            tvTitle.text = it.title
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the view model gets a new text-change stream each time the
        // sheet returns.
        viewModel.initBindingsObservables(etOtp.textChangeEvents())
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.removeKeyboard()
    }

    companion object {
        val TAG = "OtpBottomSheet"
    }
}
