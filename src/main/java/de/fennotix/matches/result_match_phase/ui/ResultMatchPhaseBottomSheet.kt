/*
 * A bottom sheet for entering a match phase's home and away result. onCreate hands the id and the
 * MatchPhase from the arguments to ResultMatchPhaseVM. onViewCreated fills both fields from the
 * VM's validation results and forwards close and done clicks. onResume binds both fields' text
 * changes.
 */
package de.fennotix.matches.result_match_phase.ui

import android.os.Bundle
import android.view.View
import com.renvifen.api.models.MatchPhase
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import com.jakewharton.rxbinding4.widget.textChangeEvents
import de.fennotix.matches.R
import de.fennotix.matches.result_match_phase.ResultMatchPhaseVM
import kotlinx.android.synthetic.main.fragment_result.*

class ResultMatchPhaseBottomSheet : PapercutBottomSheet<ResultMatchPhaseVM>(
    klass = ResultMatchPhaseVM::class
) {

    companion object {
        const val TAG = "ResultMatchPhaseBottomSheet"
    }

    override val layoutRes: Int = R.layout.fragment_result

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)

        // -1 is used when no EXTRA_ID is passed. The !! below throws if EXTRA_DATA is missing.
        // onViewCreated reads both validation results with !!, so the VM must hold values by then.
        viewModel.initData(requireArguments().getLong("EXTRA_ID", -1))
        viewModel.initEntry(
            requireArguments().getParcelable<MatchPhase>("EXTRA_DATA")!!
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        etHome.setText(viewModel.homeValidationResult.value!!.value)
        etAway.setText(viewModel.awayValidationResult.value!!.value)

        ivX.setOnClickListener {
            viewModel.onDismiss()
        }

        ivDone.setOnClickListener {
            viewModel.onDone()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.initBindingsObservables(
            etHome.textChangeEvents(),
            etAway.textChangeEvents()
        )
    }
}
