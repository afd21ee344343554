/*
 * Base bottom sheet that inflates the subclass's layoutRes, gets a view model of class klass from
 * Koin, and tells an optional listener when the sheet is dismissed. The view model is scoped to
 * the parent fragment's activity, so viewModel can be read only after onCreate has run.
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
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import kotlin.reflect.KClass
import android.content.DialogInterface

abstract class BaseBottomSheet<T : BaseKoinViewModel>(
    private val klass: KClass<T>
) : BottomSheetDialogFragment() {

    @get:LayoutRes
    abstract val layoutRes: Int

    var listener: BaseDialogLifecycleListener? = null

    lateinit var viewModel: T

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the sheet has no parent fragment, or if that fragment has no activity.
        viewModel = getKoin().getViewModel(parentFragment!!.activity!!, klass)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after super.onDismiss, and only when a listener has been set.
        listener?.onDismiss()
    }
}
