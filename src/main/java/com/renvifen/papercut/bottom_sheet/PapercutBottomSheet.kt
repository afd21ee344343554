package com.renvifen.papercut.bottom_sheet

import android.os.Bundle
import androidx.annotation.CallSuper
import com.renvifen.papercut.view_model.PapercutViewModel
import kotlin.reflect.KClass

/** generic error handled viewmodel bottom sheet fragment class.
 * initializes disposables if needed and hides the keyboard when destroyed. */

abstract class PapercutBottomSheet<T : PapercutViewModel>(klass: KClass<T>) : BaseErrorBottomSheet<T>(klass) {
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disposables are set up only when the view model is not already live, so a retained view
        // model is not initialized twice.
        if (!viewModel.isLive) viewModel.initDisposable()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the hideKeyboard observer registered with the view
        // lifecycle may already be inactive.
        viewModel.hideKeyboard()
    }
}
