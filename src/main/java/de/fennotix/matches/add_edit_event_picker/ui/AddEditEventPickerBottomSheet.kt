/*
 * Shows a bottom-sheet picker whose list is drawn by an Epoxy controller fed from the view model.
 * onCreate builds the controller and passes the view model the title, clear label and item list
 * read from the fragment arguments. onViewCreated attaches the controller to the recycler view,
 * forwards close and clear taps to the view model, and observes its LiveData to push list data
 * into the controller and text into the header. onCreate runs before onViewCreated, so the
 * controller always exists when the view is wired.
 */
package de.fennotix.matches.add_edit_event_picker.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import de.fennotix.matches.R
import de.fennotix.matches.add_edit_event_picker.AddEditEventPickerVM
import de.fennotix.matches.add_edit_event_picker.controller.AddEditEventPickerController
import kotlinx.android.synthetic.main.fragment_add_edit_event_picker.view.*

class AddEditEventPickerBottomSheet :
    PapercutBottomSheet<AddEditEventPickerVM>(AddEditEventPickerVM::class) {

    companion object {
        const val TYPE_EVENT_PICKER = 143234
        const val TAG = "AddEditEventPickerBottomSheet"
    }

    override val layoutRes = R.layout.fragment_add_edit_event_picker

    private lateinit var controller: AddEditEventPickerController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style has to be set here, before the dialog is created, or the bottom-sheet theme is
        // not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RegularBottomSheetTheme)

        controller = AddEditEventPickerController(viewModel)

        // A missing title key gives an empty title and a missing clear-text key gives the
        // clear_value string, but a missing EXTRA_DATA list throws through the non-null assertion.
        viewModel.initData(
            requireArguments().getString("EXTRA_TITLE", ""),
            requireArguments().getString(
                "EXTRA_CLEAT_TEXT",
                getString(R.string.clear_value)
            ),
            requireArguments().getParcelableArrayList("EXTRA_DATA")!!
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().epRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        requireView().epRecyclerView.setController(controller)

        requireView().ivX.setOnClickListener {
            viewModel.onDismiss()
        }
        requireView().tvClearText.setOnClickListener {
            viewModel.onClearText()
        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not collect duplicates.
        viewModel.liveAdapterData.observe(viewLifecycleOwner) {
            controller.setData(it)
        }
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) {
            requireView().tvTitle.text = it.label
            requireView().tvClearText.text = it.clearLabel
        }
    }
}
