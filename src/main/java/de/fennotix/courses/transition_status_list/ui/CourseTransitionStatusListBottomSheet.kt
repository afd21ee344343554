/*
 * Shows a bottom sheet where the user picks a transition status and, when shown, enters a reason.
 * The view model owns all state. onCreate seeds it from the arguments. onViewCreated binds its
 * list, validation and view-state LiveData to the Epoxy controller and the reason field, and sends
 * close, done and editor actions back to it. The view model also serves as the controller's
 * row-click listener, so taps go straight to it.
 */
package de.fennotix.courses.transition_status_list.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.app_common.extensions.setOnEditorActionListener
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import com.renvifen.papercut.extensions.getString
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding4.widget.textChangeEvents
import de.fennotix.courses.R
import de.fennotix.courses.transition_status_list.CourseTransitionStatusListVM
import de.fennotix.courses.transition_status_list.controller.TransitionStatusController

class CourseTransitionStatusListBottomSheet :
    PapercutBottomSheet<CourseTransitionStatusListVM>(CourseTransitionStatusListVM::class) {

    override val layoutRes: Int = R.layout.fragment_course_transition_status_list

    private lateinit var controller: TransitionStatusController

    /**
     * Must be set before onCreate runs, because onCreate copies it once into the view model, and
     * later assignments are not seen there.
     */
    var listener: CourseTransitionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RegularBottomSheetTheme)
        viewModel.listener = listener
        // The view model is passed in as the row-click listener, and the controller is built here
        // so it exists before onViewCreated attaches it to the list.
        controller = TransitionStatusController(viewModel)

        // A missing EXTRA_DATA list throws through the non-null assertion, while a missing
        // EXTRA_ID falls back to -1.
        viewModel.initData(
            requireArguments().getLong("EXTRA_ID", -1),
            requireArguments().getParcelableArrayList("EXTRA_DATA")!!
        )

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextInputEditText>(R.id.etReason)
            .setOnEditorActionListener(viewModel)

        view.findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).setLayoutManager(
            LinearLayoutManager(requireContext())
        )
        view.findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).setController(controller)
        view.findViewById<ImageView>(R.id.ivX)
            .setOnClickListener { viewModel.onDismiss() }
        view.findViewById<ImageView>(R.id.ivDone).setOnClickListener {
            viewModel.onDone()
        }

        // Each new list replaces the controller's data, and setData rebuilds the rows.
        viewModel.liveAdapterData.observe(viewLifecycleOwner) {
            controller.setData(it)
        }

        viewModel.reasonResult.observe(viewLifecycleOwner) {
            view.findViewById<TextInputLayout>(R.id.tilReason).isErrorEnabled = it.hasError
            view.findViewById<TextInputLayout>(R.id.tilReason).error = getString(it.errorMessage)
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            view.findViewById<TextInputLayout>(R.id.tilReason).visibility =
                if (it.isReasonVisible) View.VISIBLE else View.GONE
            view.findViewById<TextInputLayout>(R.id.tilReason).hint = it.hint

            // Keep the cursor at the end of the reason text
            view.findViewById<TextInputEditText>(R.id.etReason).post {
                // post runs this later on the UI thread, after the current update; null text gives
                // position 0.
                view.findViewById<TextInputEditText>(R.id.etReason)?.setSelection(
                    view.findViewById<TextInputEditText>(R.id.etReason).text?.length ?: 0
                )
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Bound in onResume, so every resume hands the view model a fresh text-change stream from
        // the reason field.
        viewModel.initBindingsObservables(
            requireView().findViewById<TextInputEditText>(R.id.etReason)
                .textChangeEvents()
        )
    }

    /**
     * Tag and constant names exposed to callers of this sheet.
     */
    companion object {
        const val TAG = "TransitionStatusListBottomSheet"
        const val EXTRA_FORM_REPORT = "EXTRA_FORM_REPORT"
        const val EXTRA_TYPE = "EXTRA_TYPE"
    }
}
