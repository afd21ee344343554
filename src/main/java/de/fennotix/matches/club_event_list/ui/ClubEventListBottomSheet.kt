/*
 * Bottom sheet that lists the entries from ClubEventListVM and shows its title. onCreate seeds the
 * view model from the fragment arguments and builds the controller with the view model as the
 * click listener. onViewCreated attaches the recycler to that controller and observes the adapter
 * data and view state, so the controller must exist before the view is created.
 */
package de.fennotix.matches.club_event_list.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.api.models.MatchPhase
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import de.fennotix.matches.R
import de.fennotix.matches.club_event_list.ClubEventListVM
import de.fennotix.matches.club_event_list.controller.ClubEventListController

class ClubEventListBottomSheet : PapercutBottomSheet<ClubEventListVM>(ClubEventListVM::class) {
    private lateinit var controller: ClubEventListController

    companion object {
        const val EXTRA_IS_CLUB_EVENT = "EXTRA_IS_CLUB_EVENT"

        const val TAG = "ClubEventListBottomSheet"
    }

    override val layoutRes: Int = R.layout.fragment_event_list_eav

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)

        // The arguments must hold EXTRA_TYPE and a MatchPhase under EXTRA_PARCEL, or this line
        // throws; a missing EXTRA_ID is read as 0.
        viewModel.initData(
            requireArguments().getString("EXTRA_TYPE")!!,
            requireArguments().getLong("EXTRA_ID"),
            requireArguments().getParcelable<Parcelable>("EXTRA_PARCEL")!! as MatchPhase
        )

        // The view model itself handles row clicks, so it must implement ClubEventListListener.
        controller = ClubEventListController(viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).setController(controller)

        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener { viewModel.onDismiss() }

        // Observe adapter data
        viewModel.liveAdapterData.observe(viewLifecycleOwner, Observer { data ->
            controller.setData(data)
        })

        // Only the title is taken from each view state.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { state ->
            requireView().findViewById<TextView>(R.id.tvTitle).text = state.title
        })
    }
}
