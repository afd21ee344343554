/*
 * Obtains a view model of the class given at construction from Koin in onCreate, hands it the
 * fragment's resources, and inflates the subclass's layoutRes as the view.
 */
package com.renvifen.papercut.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.renvifen.papercut.view_model.BaseKoinViewModel
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.getViewModel

abstract class BaseKoinFragment<T : BaseKoinViewModel>(private val klass: KClass<T>) :
    Fragment() {

    /**
     * Set in onCreate; reading it earlier throws.
     */
    lateinit var viewModel: T

    @get:LayoutRes
    abstract val layoutRes: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModel(klass)
        viewModel.resources = resources
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(layoutRes, container, false)
    }
}
