/*
 * After the superclass's onCreate, calls initDisposable on the view model unless isLive already
 * holds, so a live view model is not initialized twice.
 */
package com.renvifen.papercut.fragment

import android.os.Bundle
import com.renvifen.papercut.view_model.PapercutViewModel
import kotlin.reflect.KClass

abstract class PapercutFragment<T : PapercutViewModel>(klass: KClass<T>) :
    BaseErrorFragment<T>(klass) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!viewModel.isLive) viewModel.initDisposable()
    }

}
