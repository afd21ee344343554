/*
 * A screen for picking a club official. onCreate passes the title, ref type, match id and side
 * from the arguments to SelectClubOfficialsVM, then builds a MatchOfficialsController around that
 * VM. onViewCreated wires back, editor action, title and adapter LiveData. onStart binds the
 * search text.
 */
package de.fennotix.matches.select_club_officials.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.renvifen.app_common.extensions.setOnEditorActionListener
import com.renvifen.papercut.fragment.PapercutFragment
import com.jakewharton.rxbinding4.widget.textChangeEvents
import de.fennotix.matches.R
import de.fennotix.matches.match_officials.controller.MatchOfficialsController
import de.fennotix.matches.select_club_officials.SelectClubOfficialsVM
import kotlinx.android.synthetic.main.fragment_select_club_officials.*

class SelectClubOfficialsFragment : PapercutFragment<SelectClubOfficialsVM>(
    klass = SelectClubOfficialsVM::class
) {

    private lateinit var controller: MatchOfficialsController

    override val layoutRes: Int = R.layout.fragment_select_club_officials

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments fall back to an empty string or -1, the same values as the VM's
        // defaults.
        viewModel.initData(
            title = requireArguments().getString("EXTRA_TITLE", ""),
            refTypeId = requireArguments().getLong("EXTRA_REF_TYPE_ID", -1),
            id = requireArguments().getLong("EXTRA_MATCH_ID", -1),
            homeOrAway = requireArguments().getString("EXTRA_DATA", "")
        )

        // Built in onCreate, so the same controller is reused when the view is recreated.
        controller =
            MatchOfficialsController(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivBack.setOnClickListener {
            viewModel.onBackPress()
        }

        etSearch.setOnEditorActionListener(viewModel)

        epRecyclerView.setController(controller)

        viewModel.viewStateData.observe(viewLifecycleOwner) {
            tvTitle.text = it.title
        }

        viewModel.liveAdapterData.observe(viewLifecycleOwner, Observer {
            controller.setData(it)
        })
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the search binding targets the current etSearch view.
        viewModel.initBindingsObservables(etSearch.textChangeEvents())
    }
}
