/*
 * Base of the sheet hierarchy. It creates the view model through Koin for the given class in
 * onCreate, gives it the fragment's resources, and inflates the subclass's layoutRes. Because
 * viewModel is lateinit, reading it before this onCreate has run throws.
 */
package com.renvifen.papercut.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import com.renvifen.papercut.view_model.BaseKoinViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** This is the most basic fragment that can be inherited from.
 * It creates the viewmodel and inflates the layout. */

abstract class BaseKoinBottomSheet<T : BaseKoinViewModel>(private val klass: KClass<T>) : BottomSheetDialogFragment() {
    lateinit var viewModel: T

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModel(klass)
        viewModel.resources = resources
    }

    /**
     * This is final, so subclasses only supply layoutRes. The view is not attached to the
     * container here, because the fragment manager attaches it.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutRes, container, false)
    }

    @get:LayoutRes
    abstract val layoutRes: Int
}
