/*
 * Shows a paged, searchable competition list for one type, read from the EXTRA_DATA argument, with
 * CompetitionListVM loading the data and CompetitionListController rendering it into the
 * RecyclerView. onCreate requests the type and first page before any view exists, and
 * onViewCreated wires clicks, the endless-scroll listener and the LiveData observers. Paging state
 * flows both ways: the listener asks the view model for more pages, and the view model tells the
 * listener when to reset or what total count to assume.
 */
package de.fennotix.competitions.competition_list.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvifen.app_common.extensions.setOnEditorActionListener
import com.renvifen.app_common.listeners.EndlessScrollEventListener
import com.renvifen.papercut.fragment.PapercutFragment
import com.jakewharton.rxbinding4.widget.textChangeEvents
import de.fennotix.competitions.R
import de.fennotix.competitions.competition_list.CompetitionListVM
import de.fennotix.competitions.competition_list.controller.CompetitionListController
import kotlinx.android.synthetic.main.fragment_competition_list.*

const val TYPE_INTERNATIONAL = "/international"
const val TYPE_NATIONAL = "/national"
const val TYPE_REGIONAL = "/regional"

class CompetitionListFragment :
    PapercutFragment<CompetitionListVM>(CompetitionListVM::class) {

    override val layoutRes = R.layout.fragment_competition_list

    lateinit var controller: CompetitionListController
    private var scrollListener: EndlessScrollEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing type falls back to an empty string, and page 1 is requested here so loading
        // starts once per fragment instance rather than on each view recreation.
        val type = requireArguments().getString("EXTRA_DATA", "")
        viewModel.initData(type)
        viewModel.onLoadMore(1)
        controller = CompetitionListController(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvAll.setOnClickListener { viewModel.onAllClick() }
        etSearch.setOnEditorActionListener(viewModel)
        ivX.setOnClickListener { viewModel.clearSearch() }
        // The listener outlives the view and keeps its paging counters, so when the view is
        // recreated only its layout manager is swapped for the new RecyclerView's.
        if (scrollListener == null) {
            scrollListener =   object :
                EndlessScrollEventListener(mLinearLayoutManager = epRecyclerView.layoutManager as LinearLayoutManager) {
                override fun onLoadMore(pageNum: Int, view: RecyclerView) {
                    viewModel.onLoadMore(pageNum)
                }

                override fun onScroll(view: RecyclerView, dx: Int, dy: Int) {

                }
            }
        } else {
            scrollListener?.mLinearLayoutManager = epRecyclerView.layoutManager as LinearLayoutManager
        }
        epRecyclerView.addOnScrollListener(scrollListener!!)
        epRecyclerView.setController(controller)

        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            tvAll.isActivated = it.all
            ivX.isVisible = it.showX
        })
        viewModel.resetEndlessScrollListener.observe(viewLifecycleOwner, Observer {
            if (it) scrollListener?.resetLast()
            else scrollListener?.reset()
        })
        viewModel.scrollToTop.observe(viewLifecycleOwner, Observer {
            // Posting runs the scroll after the current main-thread message, and by then the view
            // may be gone, hence the safe call.
            Handler().post {
                epRecyclerView?.scrollToPosition(0)
            }
        })
        viewModel.updateSize.observe(viewLifecycleOwner, Observer {
            scrollListener?.updatePreviousTotalCount(it)
        })
        viewModel.adapterLiveData.observe(viewLifecycleOwner, Observer {
            // toList gives the controller a snapshot, so later changes to the view model's list do
            // not alter data it already holds.
            controller.setData(it.list.toList())
        })
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the view model gets a fresh text-change observable each
        // time the fragment starts.
        val observable = etSearch.textChangeEvents()
        viewModel.initBindingsObservables(observable)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.hideKeyboard()
    }
}
