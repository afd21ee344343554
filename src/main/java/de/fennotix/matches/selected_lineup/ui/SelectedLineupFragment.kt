/*
 * Shows a selected lineup through an Epoxy list. onCreate builds a SingleMatchController around
 * the view model and hands the id and club string from the fragment arguments to the view model.
 * onViewCreated then attaches that controller to the list and passes each adapter data emission to
 * it.
 */
package de.fennotix.matches.selected_lineup.ui

import android.os.Bundle
import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.papercut.fragment.PapercutFragment
import de.fennotix.matches.R
import de.fennotix.matches.selected_lineup.SelectedLineupVM
import de.fennotix.matches.single_match_club.controller.SingleMatchController

class SelectedLineupFragment :
    PapercutFragment<SelectedLineupVM>(SelectedLineupVM::class) {
    override val layoutRes = R.layout.fragment_selected_lineup
    private lateinit var controller: SingleMatchController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate so the controller already exists when onViewCreated attaches it, and
        // it stays the same across view recreation.
        controller = SingleMatchController(viewModel)
        val id = requireArguments().getLong("EXTRA_ID")
        // The `!!` throws if the arguments lack an EXTRA_DATA string.
        val clubId = requireArguments().getString("EXTRA_DATA")!!
        viewModel.initData(id, clubId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).run {
            setController(controller)
        }
        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed,
        // while the controller field outlives it.
        viewModel.adapterDataLiveData.observe(viewLifecycleOwner) {
            controller.setData(it)
        }
    }


}
