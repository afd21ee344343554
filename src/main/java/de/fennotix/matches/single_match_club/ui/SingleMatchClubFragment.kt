/*
 * Hosts the single match club screen. onCreate reads an id and a data string from the fragment
 * arguments and passes them to SingleMatchClubVM.initData. onViewCreated then wires an Epoxy list
 * with sticky headers to a SingleMatchController built around the same view model. Three LiveData
 * streams drive the UI: list data is handed to the controller, a status object toggles the two
 * status buttons and fills the header texts, and a scroll position moves the list. The click
 * handlers on the two options icons and the status button only forward to the view model.
 */
package de.fennotix.matches.single_match_club.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.renvifen.papercut.fragment.PapercutFragment

import de.fennotix.matches.R
import de.fennotix.matches.single_match_club.SingleMatchClubVM
import de.fennotix.matches.single_match_club.controller.SingleMatchController

class SingleMatchClubFragment :
    PapercutFragment<SingleMatchClubVM>(SingleMatchClubVM::class) {
    override val layoutRes: Int = R.layout.fragment_single_match_club
    private lateinit var controller: SingleMatchController
    /**
     * The controller is built here, before any view exists, so onViewCreated can attach it.
     * requireArguments throws if the fragment has no arguments, and the !! throws if EXTRA_DATA is
     * missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = SingleMatchController(viewModel)
        viewModel.initData(
            requireArguments().getLong("EXTRA_ID"),
            requireArguments().getString("EXTRA_DATA")!!
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sticky header layout manager is installed before the controller is attached, so the
        // models it builds are laid out with sticky headers.
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).layoutManager =
            StickyHeaderLinearLayoutManager(requireContext())
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView)
            .setController(controller)
        // Both options icons call the same view model handler.
        requireView().findViewById<ImageView>(R.id.ivMoreOptions)
            .setOnClickListener {
                viewModel.onDotsClick()
            }
        requireView().findViewById<ImageView>(R.id.ivMoreOptions1)
            .setOnClickListener {
                viewModel.onDotsClick()
            }

        requireView().findViewById<ConstraintLayout>(R.id.fabStatus)
            .setOnClickListener {
                viewModel.onStatusClick()
            }

        // Each emission is passed to setData, which makes the controller rebuild its models from
        // that data.
        viewModel.adapterDataLiveData.observe(viewLifecycleOwner, Observer {
            controller.setData(it)
        })

        viewModel.matchClubViewStatusMutableData.observe(viewLifecycleOwner, {
            requireView().findViewById<ConstraintLayout>(R.id.fabStatus).isVisible =
                it.isButtonStatusVisible
            requireView().findViewById<ConstraintLayout>(R.id.fabStatusPlayed).isVisible =
                it.isButtonstatusPlayedVisible
            // The button label and the match status text both show the same name value.
            requireView().findViewById<TextView>(R.id.tvButtonName).text = it.name
            requireView().findViewById<TextView>(R.id.tvMatchStatus).text = it.name
            requireView().findViewById<TextView>(R.id.tvName).text = it.userName
            requireView().findViewById<TextView>(R.id.tvMatchDateTime).text = it.time
        })

        // Scroll after the list has been laid out
        viewModel.scrollTo.observe(viewLifecycleOwner, Observer {
            // post delays the scroll until after the pending layout pass. The inner lookup goes
            // through view?, so the scroll is skipped if the view has been destroyed by then.
            requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView)
                .post {
                    view?.findViewById<EpoxyRecyclerView>(R.id.epRecyclerView)
                        ?.layoutManager?.scrollToPosition(it)
                }
        })
    }



}
