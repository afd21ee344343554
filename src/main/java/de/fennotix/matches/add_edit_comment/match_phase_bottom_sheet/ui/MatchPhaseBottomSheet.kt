/*
 * Shows a titled list of match phase items in a bottom sheet and reports a selection back to its
 * host. onCreate reads the fragment arguments into the view model and builds the Epoxy controller
 * from it. onViewCreated wires that controller into the recycler view. It then observes three view
 * model streams: list data goes to the controller, the view state label goes to the title, and
 * success results go to the listener.
 */
package de.fennotix.matches.add_edit_comment.match_phase_bottom_sheet.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import de.fennotix.matches.R
import de.fennotix.matches.add_edit_comment.match_phase_bottom_sheet.MatchPhaseVM
import de.fennotix.matches.add_edit_event_picker.controller.AddEditEventPickerController

class MatchPhaseBottomSheet : PapercutBottomSheet<MatchPhaseVM>(MatchPhaseVM::class) {

    companion object {
        const val TAG = "MatchPhaseBottomSheet"
    }

    private lateinit var controller: AddEditEventPickerController

    var listener: MatchPhaseBottomSheetListener? = null

    override val layoutRes: Int = R.layout.fragment_match_phase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RegularBottomSheetTheme)
        // Built here so it exists before onViewCreated hands it to the recycler view.
        controller = AddEditEventPickerController(viewModel)

        // Arguments are required: requireArguments throws without a bundle, and the "!!" throws if
        // EXTRA_DATA is absent. Only the title has a default.
        viewModel.initData(
            requireArguments().getString("EXTRA_TITLE", ""),
            requireArguments().getParcelableArrayList("EXTRA_DATA")!!
        )

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).setController(controller)

        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener {
            // Closing is routed through the view model rather than dismissing the sheet here.
            viewModel.onDismiss()
        }
        viewModel.liveAdapterData.observe(viewLifecycleOwner) {
            controller.setData(it)
        }
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tvTitle).text = it.label
        }

        viewModel.onSuccess.observe(viewLifecycleOwner) {
            // The listener is nullable, so a result that arrives while none is set is dropped.
            listener?.onMatchPhaseSelect(it)
        }
    }


}
