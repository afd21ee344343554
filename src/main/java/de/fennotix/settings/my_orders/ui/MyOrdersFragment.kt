/*
 * Shows a paged, searchable list of orders by passing user actions to MyOrdersVM and drawing its
 * LiveData. The controller and the endless-scroll listener live as long as the fragment and are
 * reused when the view is recreated, while observers are tied to the view lifecycle. onCreate
 * builds the controller and requests page 0. onViewCreated wires the listener, clicks and
 * observers, and onStart feeds search text changes to the view model.
 */
package de.fennotix.settings.my_orders.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvifen.app_common.listeners.EndlessScrollEventListener
import com.renvifen.papercut.fragment.PapercutFragment
import com.jakewharton.rxbinding4.widget.textChangeEvents
import de.fennotix.settings.R
import de.fennotix.settings.my_orders.MyOrdersVM
import de.fennotix.settings.my_orders.controller.MyOrdersController
import kotlinx.android.synthetic.main.fragment_my_orders.view.*

class MyOrdersFragment : PapercutFragment<MyOrdersVM>(MyOrdersVM::class) {

  override val layoutRes: Int = R.layout.fragment_my_orders
  private var controller: MyOrdersController? = null
  private var scrollListener: EndlessScrollEventListener? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Created once per fragment, before any view exists, so the non-null assertion at
    // setController holds on every onViewCreated.
    controller = MyOrdersController(viewModel)
    viewModel.onLoadMore(0)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Only the first view creation builds the listener, and later views reuse the same instance.
    if (scrollListener == null) {
      scrollListener = object : EndlessScrollEventListener(
        requireView().epRecyclerView.layoutManager as LinearLayoutManager, 0, 0
      ) {
        override fun onLoadMore(pageNum: Int, recyclerView: RecyclerView) =
          viewModel.onLoadMore(pageNum)

        override fun onScroll(recyclerView: RecyclerView, dx: Int, dy: Int) {}
      }
    } else {
      // The listener outlives the view, so point it at the new layout manager
      scrollListener!!.mLinearLayoutManager = requireView().epRecyclerView.layoutManager as LinearLayoutManager
    }

    requireView().ivBack.setOnClickListener { viewModel.onBackPress() }
    requireView().ivX.setOnClickListener { viewModel.clearSearch() }

    // Added to each RecyclerView, since a recreated view starts without this listener attached.
    requireView().epRecyclerView.addOnScrollListener(scrollListener!!)
    requireView().epRecyclerView.setController(controller!!)

    // The viewLifecycleOwner drops these observers when the view is destroyed, so registering
    // again in each onViewCreated does not stack them.
    viewModel.viewState.observe(viewLifecycleOwner) { state ->
      requireView().ivX.visibility = if (state.showX) View.VISIBLE else View.GONE
    }

    viewModel.liveAdapterData.observe(viewLifecycleOwner) { data -> controller?.setData(data) }

    viewModel.getResetEndlessListener().observe(viewLifecycleOwner) { reset ->
      if (reset) {
        scrollListener?.resetLast()
      } else {
        scrollListener?.reset()
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start with the current view's search field, handing the view model a new
    // text-change stream each time.
    viewModel.initBindingsObservables(requireView().etSearch.textChangeEvents())
  }

  override fun onDestroy() {
    super.onDestroy()
    viewModel.hideKeyboard()
  }

}
