/*
 * Shows a bottom sheet that lists events. onCreate passes the fragment arguments to EventListVM
 * and builds the controller with the view model as its click listener. onViewCreated then attaches
 * that controller to the recycler and feeds it each list the view model publishes. The close icon
 * sends dismissal through the view model.
 */
package de.fennotix.matches.event_list.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.api.models.Player
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet

import de.fennotix.matches.R
import de.fennotix.matches.event_list.EventListVM
import de.fennotix.matches.event_list.controller.EventListController

@OptIn(kotlin.time.ExperimentalTime::class)
class EventListBottomSheet : PapercutBottomSheet<EventListVM>(EventListVM::class) {

    override val layoutRes: Int = R.layout.fragment_event_list_eav
    private lateinit var controller: EventListController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)
        // EXTRA_TYPE must be present or the !! throws; a missing EXTRA_PERSON_ID becomes -1, a
        // missing EXTRA_ID 0, a missing parcel null and a missing club flag false.
        viewModel.initData(
            requireArguments().getString("EXTRA_TYPE")!!,
            requireArguments().getLong("EXTRA_ID"),
            requireArguments().getLong("EXTRA_PERSON_ID", -1),
            requireArguments().getParcelable<Player>("EXTRA_PARCEL"),
            requireArguments().getBoolean(EXTRA_IS_CLUB_EVENT)
        )
        // It is created before any view exists so onViewCreated can attach it.
        controller = EventListController(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).setController(controller)
        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener { viewModel.onDismiss() }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each emitted
        // list rebuilds all rows.
        viewModel.liveAdapterData.observe(viewLifecycleOwner) { controller.setData(it) }
    }

    companion object {
        const val TAG = "EventListBottomSheet"
        /**
         * Argument key that onCreate reads for the club flag.
         */
        const val EXTRA_IS_CLUB_EVENT = "EXTRA_IS_CLUB_EVENT"
    }
}
