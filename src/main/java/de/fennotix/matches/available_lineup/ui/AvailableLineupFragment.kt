/*
 * Shows a searchable Epoxy list of players driven by AvailableLineupVM, which the controller
 * shares. onCreate seeds the view model from the arguments. onViewCreated routes list, search,
 * restore and add-button input to it and renders each adapterDataLiveData value. onStart hands it
 * the search field's text-change stream.
 */
package de.fennotix.matches.available_lineup.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.app_common.extensions.setOnEditorActionListener
import com.renvifen.papercut.fragment.PapercutFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding4.widget.textChangeEvents

import de.fennotix.matches.R
import de.fennotix.matches.available_lineup.AvailableLineupVM
import de.fennotix.matches.available_lineup.controller.AvaiablePlayersController

class AvailableLineupFragment :
    PapercutFragment<AvailableLineupVM>(AvailableLineupVM::class) {

    override val layoutRes: Int = R.layout.fragment_available_lineup

    private lateinit var controller: AvaiablePlayersController

    companion object {
        /**
         * Optional Boolean argument key; when it is absent, initData receives false.
         */
        const val EXTRA_FROM_STARTING_LINEUP = "EXTRA_FROM_STARTING_LINEUP"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = AvaiablePlayersController(viewModel)
        // requireArguments throws when there is no Bundle, and the !! throws when EXTRA_DATA is
        // missing, so both failures surface in onCreate.
        viewModel.initData(
            requireArguments().getLong("EXTRA_ID"),
            requireArguments().getString("EXTRA_DATA")!!,
            requireArguments().getBoolean(EXTRA_FROM_STARTING_LINEUP, false)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).apply {
            setController(controller)
        }
        requireView().findViewById<EditText>(R.id.etSearch).apply {
            setOnEditorActionListener(viewModel)
        }

        requireView().findViewById<TextView>(R.id.tvRestore).setOnClickListener {
            viewModel.loadPreviousClick()
        }

        requireView().findViewById<FloatingActionButton>(R.id.fabAdd).setOnClickListener {
            viewModel.addPlayerToLineupClick()
        }

        viewModel.adapterDataLiveData.observe(viewLifecycleOwner) { data ->
            controller.setData(data.filteredList)
            // Clearing the flag on the data object itself stops a repeat delivery of the same
            // value, such as after the view is recreated, from scrolling again.
            if (data.scrollToTop) {
                data.scrollToTop = false
                // Posting defers the scroll to a later main-thread pass after setData. The lambda
                // reads view again, which is null once the fragment's view is gone, so no scroll
                // happens then.
                requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).post {
                    view?.findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).let {
                        it?.scrollToPosition(0)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart and passes a new textChangeEvents observable for the same search
        // field each time.
        viewModel.initBidingsObservables(
            requireView().findViewById<EditText>(R.id.etSearch).textChangeEvents()
        )
    }
}
