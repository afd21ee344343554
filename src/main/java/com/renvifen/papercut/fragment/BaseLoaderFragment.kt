/*
 * Adds a loading overlay and an empty-state layout to the event handling of BaseEventFragment.
 * Each one is driven by a view model LiveData and found through a fixed view id.
 */
package com.renvifen.papercut.fragment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvifen.papercut.R
import com.renvifen.papercut.extensions.getString
import com.renvifen.papercut.view_model.BaseLoaderViewModel
import kotlin.reflect.KClass

abstract class BaseLoaderFragment<T : BaseLoaderViewModel>(klass: KClass<T>) :
    BaseEventFragment<T>(klass) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered against the fragment lifecycle, so it may fire while no view exists; in that
        // case nothing changes.
        viewModel.isLoading.observe(this, {
            view?.findViewById<ConstraintLayout>(R.id.clLoader)?.visibility =
                if (it) View.VISIBLE else View.GONE
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.isEmptyState.observe(viewLifecycleOwner, {
            // The empty layout is shown only for a non-null state whose isEmpty is true. A null
            // state passes empty strings to getString for both texts.
            view.findViewById<RelativeLayout>(R.id.rlEmptyLayout)?.visibility =
                if (it != null && it.isEmpty) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.tvEmptyTextDescription)?.text =
                getString(it?.description ?: "")
            view.findViewById<TextView>(R.id.tvEmptyErrorMainTitle)?.text =
                getString(it?.title ?: "")
        })

    }
}
