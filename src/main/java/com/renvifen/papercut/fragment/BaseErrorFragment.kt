/*
 * Renders error state that the view model publishes, in two forms. Snack bar messages from
 * showError are observed from onCreate with the fragment as owner. The states from showErrorLayout
 * and showErrorLayoutChild are observed against the view lifecycle, and each drives its own error
 * panel. Both panel observers follow the same steps: they clear the window background, show or
 * hide the panel root, set the icon, fill the title, description and button text, and wire the
 * button click to the state's listener. Every view lookup uses a safe call, so a layout without a
 * given id simply skips that step.
 */
package com.renvifen.papercut.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.renvifen.papercut.R
import com.renvifen.papercut.extensions.getString
import com.renvifen.papercut.extensions.showFakeSnackBar
import com.renvifen.papercut.view_model.BaseErrorViewModel
import kotlin.reflect.KClass

/**
 * Shows the error snack bars and error layouts posted by the view model
 */
abstract class BaseErrorFragment<T : BaseErrorViewModel>(klass: KClass<T>) :
    BaseLoaderFragment<T>(klass) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The owner here is the fragment, not its view, so snack bars keep arriving while the view
        // is torn down and recreated.
        viewModel.showError.observe(this) {
            showFakeSnackBar(
                this,
                it.string,
                it.colorId,
                it.duration
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner removes this observer when the view is destroyed, so a recreated view
        // gets one fresh observer instead of a pile of stale ones.
        viewModel.showErrorLayout.observe(viewLifecycleOwner) {
            // Runs on every emission, including the one that hides the panel.
            this.activity!!.window?.setBackgroundDrawable(null)
            // This is set before the hasError check, so it applies even when the panel ends up
            // hidden.
            view.findViewById<TextView>(R.id.tvRefresh)?.isVisible =
                it?.buttonText != R.string.empty
            // A null state or hasError == false falls through to hiding the panel.
            if (it != null && it.hasError) {
                view.findViewById<RelativeLayout>(R.id.rlErrorRoot)?.isVisible = true
                // Whether the icon shows depends on the button text, not on imageSrc; an empty
                // button text hides the icon.
                if (it.buttonText != R.string.empty) {
                    view.findViewById<ImageView>(R.id.ivErrorIcon)?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            it.imageSrc
                        )
                    )
                    view.findViewById<ImageView>(R.id.ivErrorIcon)?.isVisible = true
                } else {
                    // Clearing the drawable stops an earlier state's icon from lingering.
                    view.findViewById<ImageView>(R.id.ivErrorIcon)?.setImageDrawable(null)
                    view.findViewById<ImageView>(R.id.ivErrorIcon)?.isVisible = false
                }
                view.findViewById<TextView>(R.id.tvErrorTitle)?.text = this.getString(it.title)
                view.findViewById<TextView>(R.id.tvErrorDescription)?.text =
                    getString(it.description)
                view.findViewById<TextView>(R.id.tvRefresh)?.text =
                    this.getString(it.buttonText)
                // Each emission replaces the click listener, so a click always calls the latest
                // state's listener.
                view.findViewById<TextView>(R.id.tvRefresh)?.setOnClickListener { _ ->
                    it.listener.onRefresh()
                }
            } else {
                view.findViewById<RelativeLayout>(R.id.rlErrorRoot)?.isVisible = false
            }
        }
        // Mirrors the main panel on the *Child ids, but it never toggles the child refresh
        // button's visibility.
        viewModel.showErrorLayoutChild.observe(viewLifecycleOwner) {
            this.activity!!.window?.setBackgroundDrawable(null)
            if (it != null && it.hasError) {
                view.findViewById<RelativeLayout>(R.id.rlErrorRootChild)?.isVisible = true
                if (it.buttonText != R.string.empty) {
                    view.findViewById<ImageView>(R.id.ivErrorIconChild)?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            it.imageSrc
                        )
                    )
                    view.findViewById<ImageView>(R.id.ivErrorIconChild)?.isVisible = true
                } else {
                    view.findViewById<ImageView>(R.id.ivErrorIconChild)?.setImageDrawable(null)
                    view.findViewById<ImageView>(R.id.ivErrorIconChild)?.isVisible = false
                }
                view.findViewById<TextView>(R.id.tvErrorTitleChild)?.text =
                    this.getString(it.title)
                view.findViewById<TextView>(R.id.tvErrorDescriptionChild)?.text =
                    getString(it.description)
                view.findViewById<TextView>(R.id.tvRefreshChild)?.text =
                    this.getString(it.buttonText)
                view.findViewById<TextView>(R.id.tvRefreshChild)?.setOnClickListener { _ ->
                    it.listener.onRefresh()
                }
            } else {
                // This hides only the child panel; the main panel is left as it is.
                view.findViewById<RelativeLayout>(R.id.rlErrorRootChild)?.isVisible = false
            }
        }
    }


}
