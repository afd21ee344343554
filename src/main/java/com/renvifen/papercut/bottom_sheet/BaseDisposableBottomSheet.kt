/*
 * Registers the view model as a lifecycle observer of the sheet after super.onCreate, and removes
 * it after super.onDestroy. The view model therefore receives the sheet's lifecycle events in
 * between.
 */
package com.renvifen.papercut.bottom_sheet

import android.os.Bundle
import androidx.annotation.CallSuper
import com.renvifen.papercut.view_model.BaseDisposableViewModel
import kotlin.reflect.KClass

/**
 * vm must implement LifecycleObserver
 */
abstract class BaseDisposableBottomSheet<T : BaseDisposableViewModel>(
    klass: KClass<T>
) : BaseKoinBottomSheet<T>(klass) {

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }
}
