/*
 * Shows the match phase list in a bottom sheet backed by MenageMatchPhaseVM. onCreate builds the
 * controller with the view model as its click listener and seeds the view model from the fragment
 * arguments. onViewCreated sets up the recycler view and the close icon, then observes
 * liveAdapterData. Each emitted list goes to controller.setData, which rebuilds the rows, and
 * Epoxy diffs them against the old ones by model id.
 */
package de.fennotix.matches.menage_match_phases.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.api.models.MatchPhases
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import de.fennotix.matches.R
import de.fennotix.matches.menage_match_phases.MenageMatchPhaseVM
import de.fennotix.matches.menage_match_phases.controller.MenageMatchPhaseController

class MenageMatchPhaseBottomSheet :
    PapercutBottomSheet<MenageMatchPhaseVM>(MenageMatchPhaseVM::class) {


    private lateinit var controller: MenageMatchPhaseController
    override val layoutRes: Int
        get() = R.layout.fragment_menage_match_phase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RegularBottomSheetTheme)
        // The view model is passed as the listener, so it must be created before the controller;
        // initData runs only while the view model has no match id, so a retained view model keeps its
        // current state.
        controller = MenageMatchPhaseController(viewModel)
        // An id of -1 marks a view model that has not been seeded yet. Both arguments must be
        // present: a missing EXTRA_DATA makes the !! throw, and a value of another type makes the
        // cast fail.
        if (viewModel.id == -1L) {
            viewModel.initData(
                requireArguments().getParcelable<Parcelable>("EXTRA_DATA")!! as MatchPhases,
                requireArguments().getLong("EXTRA_ID")
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before the controller, so the list is laid out vertically as
        // soon as models arrive.
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).setController(controller)
        // Closing is left to the view model instead of dismissing the sheet here.
        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener {
            viewModel.onDismiss()
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // setData is never called on a dead view.
        viewModel.liveAdapterData.observe(viewLifecycleOwner) {
            controller.setData(it)
        }
    }

    companion object {
        const val TAG = "MenageMatchPhaseBottomSheet"
    }
}
