/*
 * Bottom sheet that shows a list rendered by ChangeStatusController from ChangeStatusVM data, with
 * a reason text field. onCreate builds the controller and hands the view model the Match passed in
 * the arguments. onViewCreated wires up the recycler, the close and done icons, and three LiveData
 * observers. These push adapter rows into the controller, reason visibility and hint into the
 * field, and reason error state into the field. On every resume, text changes of the reason field
 * are handed to the view model.
 */
package de.fennotix.matches.change_status.ui

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.renvifen.api.models.Match
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import com.renvifen.papercut.extensions.getString
import com.jakewharton.rxbinding4.widget.textChangeEvents

import de.fennotix.matches.R
import de.fennotix.matches.change_status.ChangeStatusVM
import de.fennotix.matches.change_status.controller.ChangeStatusController

import kotlinx.android.synthetic.main.fragment_change_status.view.*

class ChangeStatusBottomSheet :
    PapercutBottomSheet<ChangeStatusVM>(ChangeStatusVM::class) {

    private lateinit var controller: ChangeStatusController
    override val layoutRes: Int = R.layout.fragment_change_status

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)
        // The controller is created once per fragment instance, so onViewCreated attaches the same
        // controller each time the view is rebuilt.
        controller = ChangeStatusController(viewModel)
        // Requires a Match parcelable under EXTRA_DATA, and the !! makes a missing argument throw
        // here during creation.
        viewModel.initData(requireArguments().getParcelable<Match>("EXTRA_DATA")!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().epRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        requireView().epRecyclerView.setController(controller)

        requireView().ivX.setOnClickListener {
            viewModel.onDismiss()
        }

        requireView().ivDone.setOnClickListener {
            viewModel.onDone()
        }

        viewModel.liveAdapterData.observe(viewLifecycleOwner) {
            controller.setData(it)
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            requireView().tilReason.isVisible = it.isReasonVisible
            requireView().tilReason.hint = it.hint
        }

        // The error flag and the message are set together on each emission, so the field always
        // reflects the latest result.
        viewModel.reasonResult.observe(viewLifecycleOwner) {
            requireView().tilReason.isErrorEnabled = it.hasError
            requireView().tilReason.error = getString(it.errorMessage)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so initBindingsObservables receives a new text-change stream
        // each time the sheet returns to the foreground.
        viewModel.initBindingsObservables(
            requireView().etReason.textChangeEvents()
        )
    }

    companion object {
        const val TAG = "ChangeStatusBottomSheet"
    }
}
