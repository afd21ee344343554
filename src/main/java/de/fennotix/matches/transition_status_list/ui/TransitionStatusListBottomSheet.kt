/*
 * Shows a bottom sheet of transition statuses with an optional reason field, driven by
 * TransitionStatusListVM. Fragment arguments go to the view model in onCreate, and the view model,
 * acting as the click listener, pushes list items back through liveAdapterData into the Epoxy
 * controller. Reason validation and view state come back as LiveData, while reason text changes
 * reach the view model as an Rx stream bound in onResume. The close and done icons only forward to
 * the view model.
 */
package de.fennotix.matches.transition_status_list.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvifen.app_common.extensions.setOnEditorActionListener
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import com.renvifen.papercut.extensions.getString
import com.jakewharton.rxbinding4.widget.textChangeEvents
import de.fennotix.matches.R
import de.fennotix.matches.transition_status_list.ReportFormData
import de.fennotix.matches.transition_status_list.TransitionStatusListVM
import de.fennotix.matches.transition_status_list.controller.TransitionStatusController
import kotlinx.android.synthetic.main.fragment_transition_status_list.*

class TransitionStatusListBottomSheet : PapercutBottomSheet<TransitionStatusListVM>(TransitionStatusListVM::class) {
    override val layoutRes = R.layout.fragment_transition_status_list
    private lateinit var controller: TransitionStatusController

    companion object {
        const val TAG = "TransitionStatusListBottomSheet"
        const val EXTRA_TYPE = "EXTRA_TYPE"
        const val EXTRA_FORM_REPORT = "EXTRA_FORM_REPORT"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)
        // Built before any view exists so onViewCreated can attach it; the view model is passed as
        // the status click listener.
        controller = TransitionStatusController(viewModel)
        // EXTRA_ID falls back to -1 when absent, EXTRA_DATA must be present or the !! throws, and
        // the type and report form may be null.
        viewModel.initData(
            requireArguments().getLong("EXTRA_ID", -1),
            requireArguments().getParcelableArrayList("EXTRA_DATA")!!,
            requireArguments().getString(TransitionStatusListBottomSheet.EXTRA_TYPE),
            requireArguments().getParcelable<ReportFormData>(TransitionStatusListBottomSheet.EXTRA_FORM_REPORT)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        etReason.setOnEditorActionListener(viewModel)
        epRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        epRecyclerView.setController(controller)
        ivX.setOnClickListener { viewModel.onDismiss() }
        ivDone.setOnClickListener { viewModel.onDone() }
        viewModel.liveAdapterData.observe(viewLifecycleOwner, controller::setData)
        viewModel.reasonResult.observe(viewLifecycleOwner) { result ->
            tilReason.isErrorEnabled = result.hasError
            tilReason.error = getString(result.errorMessage)
        }
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            tilReason.isVisible = state.isReasonVisible
            tilReason.hint = state.hint

            // Posted so the cursor moves to the end of the text after this pass; the safe call
            // skips it if the view is gone.
            etReason.post {
                etReason?.setSelection(etReason.text?.length ?: 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, handing over a new text-change stream from the reason field.
        viewModel.initBindingsObservables(etReason.textChangeEvents())
    }
}
