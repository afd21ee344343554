package com.renvifen.papercut.fragment

import android.os.Bundle
import com.renvifen.papercut.view_model.BaseDisposableViewModel
import kotlin.reflect.KClass

/**
 * Registers the view model as an observer of this fragment's [Lifecycle] from create to destroy
 */
abstract class BaseDisposableFragment<T : BaseDisposableViewModel>(klass: KClass<T>) :
    BaseKoinFragment<T>(klass) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate, since the view model is resolved by the base class before it
        // can observe this lifecycle.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached after super.onDestroy so the view model still receives the destroy event before
        // removal.
        lifecycle.removeObserver(viewModel)
    }

}
