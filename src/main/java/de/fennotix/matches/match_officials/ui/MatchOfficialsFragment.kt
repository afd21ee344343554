/*
 * Shows the officials list for the match whose id arrives in the fragment arguments. onCreate
 * builds the Epoxy controller and passes the id to the view model. onViewCreated then attaches
 * that controller to the recycler view and hands it each value the view model publishes.
 */
package de.fennotix.matches.match_officials.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.papercut.fragment.PapercutFragment
import de.fennotix.matches.R
import de.fennotix.matches.match_officials.MatchOfficialsVM
import de.fennotix.matches.match_officials.controller.MatchOfficialsController

class MatchOfficialsFragment : PapercutFragment<MatchOfficialsVM>(MatchOfficialsVM::class) {
    private lateinit var controller:MatchOfficialsController
    override val layoutRes: Int = R.layout.fragment_match_offcials

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = MatchOfficialsController(viewModel)
        // If "EXTRA_ID" is missing, the id is -1 and is passed on unchanged; requireArguments
        // throws if the fragment has no arguments at all.
        val id = requireArguments().getLong("EXTRA_ID", -1)
        viewModel.initData(id)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener { viewModel.onBackPress() }

        val recyclerView = requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView)
        recyclerView.setController(controller)

        // Observing with viewLifecycleOwner ties updates to the current view, while the controller
        // built in onCreate is reused across views.
        viewModel.liveAdapterData.observe(viewLifecycleOwner) {
            controller.setData(it)
        }
    }
}
