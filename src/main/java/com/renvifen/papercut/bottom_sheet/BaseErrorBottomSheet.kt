/*
 * Adds two error displays, both driven by the view model's LiveData. Each showError value passes
 * its string, color and duration to showFakeSnackBar. showErrorLayout shows or hides an error
 * panel inside the subclass's layout. The message observer is tied to the fragment lifecycle from
 * onCreate. The panel observer uses viewLifecycleOwner, so it runs only while the view exists.
 * Panel views missing from the layout are skipped through safe calls.
 */
package com.renvifen.papercut.bottom_sheet

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.renvifen.papercut.R
import com.renvifen.papercut.extensions.getString
import com.renvifen.papercut.extensions.showFakeSnackBar
import com.renvifen.papercut.view_model.BaseErrorViewModel
import kotlin.reflect.KClass

abstract class BaseErrorBottomSheet<T : BaseErrorViewModel>(
    klass: KClass<T>
) : BaseLoaderBottomSheet<T>(klass) {

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.showError.observe(this, Observer {
            showFakeSnackBar(this, it.string, it.colorId, it.duration)
        })
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.showErrorLayout.observe(viewLifecycleOwner, Observer {
            // Runs on every emission, whether or not it is an error, and throws if the sheet is
            // detached from its activity.
            this.activity!!.window?.setBackgroundDrawable(null)

            if (it != null && it.hasError) {
                requireView().findViewById<RelativeLayout>(R.id.rlErrorRoot)?.apply {
                    visibility = View.VISIBLE
                }

                requireView().findViewById<ImageView>(R.id.ivErrorIcon)?.apply {
                    setImageDrawable(ContextCompat.getDrawable(this@BaseErrorBottomSheet.context!!, it.imageSrc))
                }

                requireView().findViewById<TextView>(R.id.tvErrorTitle)?.apply {
                    text = getString(it.title)
                }

                requireView().findViewById<TextView>(R.id.tvErrorDescription)?.apply {
                    text = getString(it.description)
                }

                requireView().findViewById<TextView>(R.id.tvRefresh)?.apply {
                    text = getString(it.buttonText)
                    // it here is the outer observer's value, so a click calls the listener of the
                    // emission that configured the button.
                    setOnClickListener { _ ->
                        it.listener.onRefresh()
                    }
                }
            } else {
                // A null emission, or one with hasError false, hides the panel.
                requireView().findViewById<RelativeLayout>(R.id.rlErrorRoot)?.visibility = View.GONE
            }
        })
    }
}
