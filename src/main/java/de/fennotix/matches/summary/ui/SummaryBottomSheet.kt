/*
 * Shows a bottom sheet for editing a summary text, with all logic delegated to SummaryVM. onCreate
 * loads the view model from the fragment arguments before any view exists. onViewCreated wires the
 * close and done icons and sets the text field up for multi-line input. onResume then hands the
 * field's text-change stream to the view model.
 */
package de.fennotix.matches.summary.ui

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView

import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding4.widget.textChangeEvents

import de.fennotix.matches.R
import de.fennotix.matches.summary.SummaryVM

class SummaryBottomSheet : PapercutBottomSheet<SummaryVM>(
    klass = SummaryVM::class
) {

    override val layoutRes: Int = R.layout.fragment_summary

    companion object {
        val TAG = "SummaryBottomSheet"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)

        // requireArguments throws if the sheet was shown without arguments; a missing id arrives
        // as -1 and missing data as an empty string.
        viewModel.initData(requireArguments().getLong("EXTRA_ID", -1))
        viewModel.initEntry(requireArguments().getString("EXTRA_DATA", ""))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener {
            viewModel.onDismiss()
        }
        requireView().findViewById<ImageView>(R.id.ivDone).setOnClickListener {
            viewModel.onDone()
        }
        // The text class with the multi-line flag lets the field take free multi-line text;
        // setSingleLine(false) keeps the line wrapping.
        requireView().findViewById<TextInputEditText>(R.id.etSummary).inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        requireView().findViewById<TextInputEditText>(R.id.etSummary).setSingleLine(false)
        // Without this flag the keyboard may turn Enter into an action key, so Enter inserts a
        // line break instead.
        requireView().findViewById<TextInputEditText>(R.id.etSummary).imeOptions =
            EditorInfo.IME_FLAG_NO_ENTER_ACTION
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the view model gets a new text-change stream each time the
        // sheet returns.
        viewModel.initBindingsObservables(
            requireView().findViewById<TextInputEditText>(R.id.etSummary).textChangeEvents()
        )
    }
}
