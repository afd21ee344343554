/*
 * Shows a match's reports in an Epoxy list. On creation it asks the view model to load data for
 * the id in its arguments. Once the view exists, each adapter-data update is pushed into the
 * controller.
 */
package de.fennotix.matches.match_reports.ui

import android.os.Bundle
import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.papercut.fragment.PapercutFragment
import de.fennotix.matches.R
import de.fennotix.matches.match_reports.MatchReportsVM
import de.fennotix.matches.match_reports.controller.MatchReportController

class MatchReportsFragment : PapercutFragment<MatchReportsVM>(klass = MatchReportsVM::class) {

    override val layoutRes: Int = R.layout.fragment_match_reports
    private lateinit var controller: MatchReportController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model also serves as the click listener, so row clicks reach it. The controller
        // must exist before onViewCreated uses it.
        controller = MatchReportController(viewModel)
        // requireArguments throws when the fragment has no arguments.
        viewModel.initData(requireArguments().getLong("EXTRA_ID"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView: EpoxyRecyclerView = this.view!!.findViewById(R.id.epRecyclerView)
        recyclerView.setController(controller)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.liveAdapterData.observe(viewLifecycleOwner) {
            controller.setData(it.mutableList)
        }
    }
}
