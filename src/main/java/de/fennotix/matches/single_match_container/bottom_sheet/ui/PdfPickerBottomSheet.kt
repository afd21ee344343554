/*
 * Shows a bottom sheet whose list the view model drives. onCreate builds the controller with the
 * view model as its click listener and loads the sheet arguments. onViewCreated then attaches the
 * controller to the list and feeds it each list that liveAdapterData emits. The close icon hands
 * dismissal to the view model. onCreate must run before onViewCreated, because controller is
 * lateinit.
 */
package de.fennotix.matches.single_match_container.bottom_sheet.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import com.tbruyelle.rxpermissions3.RxPermissions
import de.fennotix.matches.R
import de.fennotix.matches.single_match_container.bottom_sheet.PdfPickerVM
import de.fennotix.matches.single_match_container.bottom_sheet.controller.PdfPickerController
import kotlinx.android.synthetic.main.fragment_pdf_picker.*

class PdfPickerBottomSheet : PapercutBottomSheet<PdfPickerVM>(PdfPickerVM::class) {

    private lateinit var controller: PdfPickerController

    override val layoutRes = R.layout.fragment_pdf_picker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)

        // The view model acts as the PdfPickerControllerListener, so row taps reach it by
        // position.
        controller = PdfPickerController(viewModel)
        // Ties permission requests to this fragment and hands them to the view model.
        viewModel.rxPermissions = RxPermissions(this)
        // Throws if there are no arguments or if EXTRA_DATA is missing, so callers must put a
        // PdfBottomSheetData under that key.
        viewModel.initData(requireArguments().getParcelable<PdfBottomSheetData>("EXTRA_DATA")!!)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        epRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        epRecyclerView.setController(controller)
        ivX.setOnClickListener {
            viewModel.onDismiss()
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // controller never gets data for a dead view.
        viewModel.liveAdapterData.observe(viewLifecycleOwner, { list -> controller.setData(list) })
    }

    companion object {
        const val TAG = "PdfPickerBottomSheet"
    }

}
