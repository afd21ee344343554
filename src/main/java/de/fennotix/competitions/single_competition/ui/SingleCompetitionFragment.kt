/*
 * Shows one competition's match list in an Epoxy RecyclerView and loads more pages as the user
 * scrolls. onCreate must run first: it builds the controller with the view model as its listener,
 * seeds the view model from the arguments and asks for page 1. onViewCreated then wires paging,
 * binds the controller and observes the view model's rows, scroll-to-top requests and paging
 * resets.
 */
package de.fennotix.competitions.single_competition.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvifen.api.models.Competition
import com.renvifen.app_common.listeners.EndlessScrollEventListener
import com.renvifen.papercut.fragment.PapercutFragment
import de.fennotix.competitions.R
import de.fennotix.competitions.single_competition.SingleCompetitionVM
import de.fennotix.competitions.single_competition.controller.SingleCompetitionController
import kotlinx.android.synthetic.main.fragment_single_competition.*

class SingleCompetitionFragment :
    PapercutFragment<SingleCompetitionVM>(SingleCompetitionVM::class) {

    private lateinit var controller: SingleCompetitionController

    private var scrollListener: EndlessScrollEventListener? = null


    override val layoutRes: Int = R.layout.fragment_single_competition

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = SingleCompetitionController(viewModel)
        // Both arguments are required. A missing bundle makes requireArguments throw, and a
        // missing key fails at the !! with a NullPointerException.
        viewModel.initData(
            requireArguments().getString("EXTRA_DATA")!!,
            requireArguments().getParcelable<Competition>("EXTRA_PARCEL")!!
        )
        viewModel.onLoadMore(1)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The scroll listener outlives the view. On a recreated view it is kept and only pointed
        // at the new layout manager, but the new RecyclerView still needs it added.
        if (scrollListener == null) {
            scrollListener =
                object :
                    EndlessScrollEventListener(epRecyclerView.layoutManager as LinearLayoutManager) {
                    override fun onLoadMore(pageNum: Int, recyclerView: RecyclerView) {
                        viewModel.onLoadMore(pageNum)
                    }

                    override fun onScroll(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    }
                }
        } else
            scrollListener?.mLinearLayoutManager = epRecyclerView.layoutManager as LinearLayoutManager
        epRecyclerView.addOnScrollListener(scrollListener!!)
        epRecyclerView.setController(controller)

        viewModel.scrollToTop.observe(viewLifecycleOwner, Observer {
            // Posting delays the scroll to a later main-thread message, and the safe call skips it
            // if the view is gone by then.
            Handler().post { epRecyclerView?.scrollToPosition(0) }
        })

        viewModel.adapterLiveData.observe(viewLifecycleOwner, Observer {
            // toList hands the controller a copy of the list.
            controller.setData(it.toList())
        })

        viewModel.resetEndlessScrollListener.observe(viewLifecycleOwner, Observer {
            if(it) {
                scrollListener?.resetLast()
            } else {
                scrollListener?.reset()
            }
        })


    }



}
