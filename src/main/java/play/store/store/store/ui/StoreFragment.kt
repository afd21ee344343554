/*
 * Shows a two-column grid list backed by StoreVM through an Epoxy controller, loading more pages
 * as the user scrolls. onCreate builds the controller and calls viewModel.initData once per
 * fragment instance. onViewCreated runs on each view creation and wires up the header, grid
 * spacing, scroll listener and LiveData observers. Scrolling calls onLoadMore, which passes the
 * page number to viewModel.onLoadMore. The view model can reset the listener through
 * resetEndlessListener and push new lists through adapterMutableList.
 */
package play.store.store.store.ui

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.fennotix.common.app_header.AppHeaderView
import com.renvifen.app_common.listeners.EndlessGridScrollEventListener
import com.renvifen.app_common.utils.dpToPx
import com.renvifen.papercut.fragment.PapercutFragment

import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.fragment_store.*

import play.store.store.R
import play.store.store.controller.StorageController
import play.store.store.store.StoreVM

class StoreFragment : PapercutFragment<StoreVM>(
    klass = StoreVM::class
) {

    private var controller: StorageController? = null

    private var scrollListener: EndlessGridScrollEventListener? = null

    override val layoutRes: Int
        get() = R.layout.fragment_store

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here rather than per view, so the controller outlives view recreation, as
        // scrollListener does.
        controller = StorageController(viewModel)
        viewModel.initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (clHeader as AppHeaderView).childFragmentManager = childFragmentManager

        (clHeader as AppHeaderView).setupMutableLiveData(viewLifecycleOwner)

        // Converts 8dp to whole pixels for item spacing; at density 2.0 this gives 16px.
        val dp = dpToPx(8f, requireContext()).roundToInt()
        epRecyclerView.addItemDecoration(EpoxyItemSpacingDecorator(dp))
        epRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)

        // Reuse the existing listener after view recreation, only rebinding its layout manager
        if (scrollListener == null) {
            scrollListener = object : EndlessGridScrollEventListener(
                gridLayoutManager = epRecyclerView.layoutManager as GridLayoutManager
            ) {
                override fun onLoadMore(pageNum: Int, recyclerView: RecyclerView) {
                    viewModel.onLoadMore(pageNum)
                }

                override fun onScroll(recyclerView: RecyclerView, dx: Int, dy: Int) {
                }
            }
        } else if (scrollListener != null) {
            scrollListener ?.gridLayoutManager = epRecyclerView.layoutManager as GridLayoutManager
        }
        // The non-null assertion holds because the branch above always leaves a listener in place.
        epRecyclerView.addOnScrollListener(scrollListener!!)
        epRecyclerView.setController(controller!!)

        // These observers are bound to viewLifecycleOwner, so they stop with the view and are
        // added again on each onViewCreated.
        viewModel.resetEndlessListener.observe(viewLifecycleOwner) { last ->
            if (last) scrollListener?.resetLast()
            else scrollListener?.reset()
        }

        viewModel.adapterMutableList.observe(viewLifecycleOwner) { data ->
            controller ?.setData(data.list)
            if (data.srollToTop) {
                // The scroll is posted to run on a later main-thread pass, after setData has been
                // handed to the controller.
                epRecyclerView.post {
                    epRecyclerView?.scrollToPosition(0)
                }
            }
        }
    }
}
