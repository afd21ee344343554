/*
 * Runs a bottom sheet for entering a result. On creation it reads a match id and the home and away
 * result strings from its arguments and passes them to ResultVM. It then wires the close and done
 * icons to the view model. Each time the sheet resumes, it hands the text-change streams of the
 * home and away fields to the view model.
 */
package de.fennotix.matches.result.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding4.widget.textChangeEvents
import de.fennotix.matches.R
import de.fennotix.matches.result.ResultVM

class ResultBottomSheet : PapercutBottomSheet<ResultVM>(ResultVM::class) {

    override val layoutRes: Int = R.layout.fragment_result

    companion object {
        val TAG = "ResultBottomSheet"

        val EXTRA_HOME_RESULT = "EXTRA_HOME_RESULT"
        val EXTRA_AWAY_RESULT = "EXTRA_AWAY_RESULT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)

        // requireArguments throws if the sheet has no arguments. A missing id arrives as -1 and
        // missing results as empty strings.
        viewModel.initData(requireArguments().getLong("EXTRA_ID", -1))
        viewModel.initEntry(
            requireArguments().getString(EXTRA_HOME_RESULT, ""),
            requireArguments().getString(EXTRA_AWAY_RESULT, "")
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener {
            viewModel.onDismiss()
        }

        requireView().findViewById<ImageView>(R.id.ivDone).setOnClickListener {
            viewModel.onDone()
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the view model gets new streams each time the sheet
        // returns to the foreground. textChangeEvents emits the field's current text as soon as it
        // is subscribed.
        viewModel.initBindingsObservables(
            requireView().findViewById<TextInputEditText>(R.id.etHome).textChangeEvents(),
            requireView().findViewById<TextInputEditText>(R.id.etAway).textChangeEvents()
        )
    }


}
