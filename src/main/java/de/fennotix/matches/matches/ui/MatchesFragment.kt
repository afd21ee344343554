/*
 * Hosts the match list, wiring the view model in as click listener and data source, feeding its
 * adapter data into MatchesController and asking it for more pages through an endless scroll
 * listener. The controller and scroll listener are fields of the fragment, so they outlast view
 * recreation and are reattached to each new view in onViewCreated.
 */
package de.fennotix.matches.matches.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.app_common.listeners.EndlessScrollEventListener
import com.renvifen.papercut.fragment.PapercutFragment
import de.fennotix.matches.R
import de.fennotix.matches.matches.MatchesVM
import de.fennotix.matches.matches.controller.MatchesController

class MatchesFragment : PapercutFragment<MatchesVM>(MatchesVM::class) {

    override val layoutRes: Int = R.layout.fragment_matches

    private lateinit var controller: MatchesController

    private var scrollListener: EndlessScrollEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is passed as the listener, so it must implement MatchesListener; building
        // the controller here rather than per view keeps it across view recreation.
        // requireArguments throws if the fragment has no arguments.
        controller = MatchesController(viewModel)
        viewModel.initViewData(requireArguments().getInt("EXTRA_DATA"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener { viewModel.onBackPress() }
        // Only the first view builds the listener; later views just point the existing one at the
        // new layout manager, so whatever state it holds carries over. The cast fails unless the
        // RecyclerView uses a LinearLayoutManager.
        if (scrollListener == null) {
            scrollListener = object : EndlessScrollEventListener(requireView().findViewById<EpoxyRecyclerView>(
                R.id.epRecyclerView
            ).layoutManager as LinearLayoutManager){
                override fun onLoadMore(pageNum: Int, recyclerView: RecyclerView) {
                    viewModel.onLoadMore(pageNum)
                }

                override fun onScroll(recyclerView: RecyclerView, dx: Int, dy: Int) {
                }
            }
        } else {
            scrollListener!!.mLinearLayoutManager = requireView().findViewById<EpoxyRecyclerView>(
                R.id.epRecyclerView
            ).layoutManager as LinearLayoutManager
        }
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView)
            .addOnScrollListener(scrollListener!!)
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).setController(controller)
        // These observers use viewLifecycleOwner, so they detach when the view is destroyed and
        // are added again with the next view.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner, { state ->
            requireView().findViewById<ConstraintLayout>(R.id.clHeader).visibility =
                if (state.isHeaderVisible) View.VISIBLE else View.GONE
        })
        viewModel.liveAdapterData.observe(viewLifecycleOwner,{ list ->
            controller.setData(list)
        })
        viewModel.resetEndlessListener.observe(viewLifecycleOwner, {
            // true calls resetLast and false calls reset on the scroll listener.
            if (it){
                scrollListener?.resetLast()
            } else {
                scrollListener?.reset()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after the one initViewData call from onCreate, and is followed by
        // refreshPending.
        viewModel.initData(requireArguments().getInt("EXTRA_DATA"))
        viewModel.refreshPending()
    }
}

const val TYPE_UPCOMING = 0
const val TYPE_PREVIOUS = 1
const val TYPE_PENDINGS = 2
