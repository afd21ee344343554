/*
 * Screen that lists club events. It reads an id and a type from its arguments and gives them to
 * the view model. It then renders the view model's adapter items through a ClubEventsController.
 */
package de.fennotix.matches.single_club_events.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.papercut.fragment.PapercutFragment
import de.fennotix.matches.R
import de.fennotix.matches.single_club_events.SingleClubEventsVM
import de.fennotix.matches.single_club_events.controller.ClubEventsController

class SingleClubEventsFragment : PapercutFragment<SingleClubEventsVM>(SingleClubEventsVM::class) {

    override val layoutRes: Int = R.layout.fragment_single_club_events
    private lateinit var controller: ClubEventsController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is passed as the controller's ClubEventListener, so row taps reach it
        // directly.
        controller = ClubEventsController(viewModel)
        // Throws if the arguments are missing or EXTRA_TYPE is absent.
        viewModel.initData(requireArguments().getLong("EXTRA_ID"),requireArguments().getString("EXTRA_TYPE")!!)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.fabAdd).setOnClickListener {
            viewModel.addEventClick()

        }

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            viewModel.onBackClick()
        }

        // The controller is created once in onCreate and attached to each new view here.
        val epRecyclerView : EpoxyRecyclerView = requireView().findViewById(R.id.epRecyclerView)
        epRecyclerView.setController(controller)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each
        // emission rebuilds the rows.
        viewModel.adapterLiveData.observe(viewLifecycleOwner, {
            controller.setData(it)
        })
    }

}
