/*
 * Hosts StatementVM as a bottom sheet: onCreate feeds the EXTRA_DATA and EXTRA_TITLE arguments,
 * defaulting to empty strings, into the view model, onViewCreated wires the close, done and editor
 * actions and applies ViewState to the title and hint, and onResume starts validating
 * etStatement's text.
 */
package de.fennotix.matches.statement.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.renvifen.app_common.extensions.setOnEditorActionListener
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding4.widget.textChangeEvents

import de.fennotix.matches.R
import de.fennotix.matches.statement.StatementVM

class StatementBottomSheet :
    PapercutBottomSheet<StatementVM>(klass = StatementVM::class) {
    companion object {
        const val TAG = "StatementBottomSheet"
        /**
         * Bus key that StatementVM pairs with each published Statement.
         */
        const val TYPE_STATEMENT = 8092347
    }
    override val layoutRes: Int = R.layout.fragment_statement

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)
        // PublishSubject does not replay, so these values reach the view model's mapped streams
        // only if they are already subscribed here.
        viewModel.initEntry(requireArguments().getString("EXTRA_DATA",""))
        viewModel.iniData(requireArguments().getString("EXTRA_TITLE",""))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener { viewModel.onDismiss() }
        requireView().findViewById<ImageView>(R.id.ivDone).setOnClickListener { viewModel.onDone() }
        requireView().findViewById<TextInputEditText>(R.id.etStatement).setOnEditorActionListener(viewModel)
        viewModel.viewStateLiveData.observe(viewLifecycleOwner, {
            requireView().findViewById<TextView>(R.id.tvTitle).text = it.title
            requireView().findViewById<TextInputLayout>(R.id.tilStatement).hint = it.hint
        })
    }

    override fun onResume() {
        super.onResume()
        // textChangeEvents emits the current text first, so validation runs at once on each
        // resume.
        viewModel.initBindingsObservables(
            requireView().findViewById<TextInputEditText>(R.id.etStatement).textChangeEvents()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard when the sheet is destroyed.
        viewModel.onDestroyView()
    }


}
