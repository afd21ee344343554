/*
 * Bottom-sheet fragment that hosts NumberPickerVM. It reads the picker type, label and prefilled
 * entry from its arguments during onCreate and hands them to the view model. Clicks and the
 * keyboard action are forwarded to the view model. The view state it receives sets the title and
 * hint, and text-change events are bound on each resume.
 */
package de.fennotix.matches.number_picker.ui

import android.os.Bundle
import android.view.View

import com.renvifen.app_common.extensions.setOnEditorActionListener
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import com.jakewharton.rxbinding4.widget.textChangeEvents

import de.fennotix.matches.R
import de.fennotix.matches.number_picker.NumberPickerVM

import kotlinx.android.synthetic.main.fragment_number_picker.view.*

class NumberPickerBottomSheet :
    PapercutBottomSheet<NumberPickerVM>(NumberPickerVM::class) {

    companion object {
        const val TAG = "NumberPickerBottomSheet"
        const val EXTRA_TYPE = "EXTRA_TYPE"
        const val EXTRA_LABEL = "EXTRA_LABEL"
    }

    override val layoutRes: Int = R.layout.fragment_number_picker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)

        // A missing label argument becomes an empty string; a missing type reads as 0.
        viewModel.initData(requireArguments().getInt(EXTRA_TYPE), requireArguments().getString(EXTRA_LABEL, ""))
        // The prefilled entry uses the literal key "EXTRA_DATA" and defaults to an empty string.
        viewModel.initEntry(requireArguments().getString("EXTRA_DATA", ""))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().ivX.setOnClickListener {
            viewModel.onDismiss()
        }

        requireView().ivDone.setOnClickListener {
            viewModel.onDone()
        }

        // The view model is the editor action listener, so the keyboard action runs the same path
        // as the done icon.
        requireView().etNumber.setOnEditorActionListener(viewModel)

        viewModel.viewStateLiveData.observe(viewLifecycleOwner) {
            requireView().tvTitle.text = it.label
            requireView().tilNumber.hint = it.hint
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, binding the number field's text changes to the validator again.
        viewModel.initBindingsObservables(
            requireView().etNumber.textChangeEvents()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroyView()
    }
}
