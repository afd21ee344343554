/*
 * Adds a loading overlay and an empty-state panel, both driven by the view model, on top of the
 * event sheet. The layout should contain clLoader, rlEmptyLayout, tvEmptyTextDescription and
 * tvEmptyErrorMainTitle. Safe calls skip any view that is absent.
 */
package com.renvifen.papercut.bottom_sheet

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvifen.papercut.R
import com.renvifen.papercut.extensions.getString
import com.renvifen.papercut.view_model.BaseLoaderViewModel
import kotlin.reflect.KClass

/** generic bottom sheet fragment class
 * automatically shows loading indicator and empty state. */

abstract class BaseLoaderBottomSheet<T : BaseLoaderViewModel>(klass: KClass<T>) : BaseEventBottomSheet<T>(klass) {

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, so this can fire while no view exists. The safe
        // call on view then skips the update.
        viewModel.isLoading.observe(this, {
            view?.findViewById<ConstraintLayout>(R.id.clLoader)?.visibility = if (it) VISIBLE else GONE
        })
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.isEmptyState.observe(viewLifecycleOwner, {
            // A null state, or one that is not empty, hides the panel. Otherwise the panel is
            // shown, and a null title or description is passed to the getString extension as an
            // empty string.
            if (it?.isEmpty == true) {
                this.view?.findViewById<RelativeLayout>(R.id.rlEmptyLayout)?.visibility = VISIBLE
                this.view?.findViewById<TextView>(R.id.tvEmptyTextDescription)?.text =
                        getString(it.description ?: "")
                this.view?.findViewById<TextView>(R.id.tvEmptyErrorMainTitle)?.text = getString(it.title ?: "")
            } else {
                this.view?.findViewById<RelativeLayout>(R.id.rlEmptyLayout)?.visibility = GONE
            }
        })
    }
}
