/*
 * Shows a bottom sheet for entering a status transition description, driven by TransitionStatusVM.
 * onCreate passes the fragment arguments to the view model before any view exists. onViewCreated
 * wires the close and done buttons and renders the view model's state and validation results into
 * the layout. onResume then feeds the description field's text changes to the view model.
 */
package de.fennotix.matches.transition_status_description.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.renvifen.api.models.StatusTransitionUpdate
import com.renvifen.app_common.extensions.setOnEditorActionListener
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import com.renvifen.papercut.extensions.getString
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding4.widget.textChangeEvents

import de.fennotix.matches.R
import de.fennotix.matches.transition_status_description.TransitionStatusVM
import de.fennotix.matches.transition_status_list.ReportFormData

class TransitionStatusDescriptionBottomSheet : PapercutBottomSheet<TransitionStatusVM>(TransitionStatusVM::class) {

    companion object {
        /**
         * Tag string for this sheet, equal to the class name.
         */
        const val TAG = "TransitionStatusDescriptionBottomSheet"
    }

    override val layoutRes: Int get() = R.layout.fragment_transition_status_description

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because a DialogFragment style must be in place before its dialog is
        // built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RegularBottomSheetTheme)
        // A missing EXTRA_DATA throws at the !! assertion. A missing EXTRA_ID arrives as -1, and
        // EXTRA_TYPE and EXTRA_FORM_REPORT may be null.
        viewModel.initData(
            requireArguments().getParcelable<StatusTransitionUpdate>("EXTRA_DATA")!!,
            requireArguments().getLong("EXTRA_ID", -1),
            requireArguments().getString("EXTRA_TYPE"),
            requireArguments().getParcelable<ReportFormData>("EXTRA_FORM_REPORT")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener { viewModel.onDismiss() }
        requireView().findViewById<ImageView>(R.id.ivDone).setOnClickListener { viewModel.onDone() }
        // The view model itself is registered as the editor action handler through the app_common
        // extension.
        requireView().findViewById<TextInputEditText>(R.id.etDescription).setOnEditorActionListener(viewModel)

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again each time a view is created.
        viewModel.viewState.observe(viewLifecycleOwner) { item ->
            with(requireView()) {
                findViewById<TextInputLayout>(R.id.tilDescription).hint = item.hint
                findViewById<TextView>(R.id.tvTitle).text = item.title
            }
        }
        viewModel.transitionStatusValidationResult.observe(viewLifecycleOwner) { item ->
            with(requireView()) {
                findViewById<TextInputLayout>(R.id.tilDescription).isErrorEnabled = item.hasError
                // The error text is assigned on every result, next to the isErrorEnabled flag.
                findViewById<TextInputLayout>(R.id.tilDescription).error = getString(item.errorMessage)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // Runs on every resume, so the etDescription text change stream is handed to the view
            // model again each time the sheet returns.
            initBindingsObservables(requireView().findViewById<TextInputEditText>(R.id.etDescription).textChangeEvents())
        }
    }
}
