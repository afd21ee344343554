/*
 * Screen that passes an id and a string from its arguments to ClubOfficialsVM and renders that
 * view model's adapter data through an Epoxy controller built around the same view model. The back
 * icon hands its click to the view model.
 */
package de.fennotix.matches.club_officials.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.papercut.fragment.PapercutFragment

import de.fennotix.matches.R
import de.fennotix.matches.club_officials.ClubOfficialsVM
import de.fennotix.matches.match_officials.controller.MatchOfficialsController

class ClubOfficialsFragment :
    PapercutFragment<ClubOfficialsVM>(ClubOfficialsVM::class) {
    override val layoutRes: Int = R.layout.fragment_club_officials

    private lateinit var controller: MatchOfficialsController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The controller is built in onCreate, before any view exists, so it is ready when
        // onViewCreated attaches it to the RecyclerView.
        controller = MatchOfficialsController(viewModel)

        // If an extra is missing, the id falls back to -1 and the string to empty.
        // requireArguments throws when the fragment has no arguments at all.
        viewModel.initData(
            requireArguments().getLong("EXTRA_ID", -1),
            requireArguments().getString("EXTRA_DATA", "")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            viewModel.onBackPress()
        }

        requireView().findViewById<EpoxyRecyclerView>(
            R.id.epRecyclerView
        ).apply {
            setController(controller)
        }

        // Scoping to viewLifecycleOwner removes the observer when the view is destroyed, so
        // updates never reach a RecyclerView that is gone.
        viewModel.liveAdapterData.observe(viewLifecycleOwner) {
            controller.setData(it)
        }
    }
}
