/*
 * Shows a mailbox list in a RecyclerView whose rows come from a controller fed by
 * SingleMyMailboxVM. onCreate builds the controller and seeds the view model with the type and
 * mail array from the fragment arguments. onViewCreated attaches the scroll listener and
 * controller to each new view and subscribes to the view model's outputs. The controller and
 * scroll listener are fragment fields, so they outlive any one view.
 */
package com.fennotix.my_mailbox.single_my_mailbox.ui

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fennotix.my_mailbox.R
import com.fennotix.my_mailbox.controller.SingleMyMailboxController
import com.fennotix.my_mailbox.single_my_mailbox.EXTRA_MAILS
import com.fennotix.my_mailbox.single_my_mailbox.EXTRA_TYPE
import com.fennotix.my_mailbox.single_my_mailbox.SingleMyMailboxVM
import com.renvifen.app_common.listeners.EndlessScrollEventListener
import com.renvifen.papercut.fragment.PapercutFragment
import kotlinx.android.synthetic.main.fragment_single_my_mailbox.view.*

class SingleMyMailboxFragment : PapercutFragment<SingleMyMailboxVM>(SingleMyMailboxVM::class) {
    // Created once in onCreate; onViewCreated unwraps it with !! and assumes it is already set.
    private var controller: SingleMyMailboxController? = null
    private var scrollListener: EndlessScrollEventListener? = null

    override val layoutRes: Int = R.layout.fragment_single_my_mailbox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must exist before onViewCreated attaches it and before liveAdapterData delivers rows to
        // it.
        controller = SingleMyMailboxController(viewModel)
        with(viewModel) {
            // Missing arguments fall back to an empty type and an empty array rather than null.
            initData(
                requireArguments().getString(EXTRA_TYPE, "") ?: "",
                requireArguments().getStringArray(EXTRA_MAILS) ?: arrayOf()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener survives view recreation; only its layout manager is swapped for the new one
        if (scrollListener == null) {
            scrollListener = object : EndlessScrollEventListener(
                requireView().epRecyclerView.layoutManager as LinearLayoutManager
            ) {
                override fun onLoadMore(pageNum: Int, recyclerView: RecyclerView) {
                    // Passes the page number to the view model, whose results come back through
                    // liveAdapterData.
                    viewModel.onLoadMore(pageNum)
                }

                override fun onScroll(recyclerView: RecyclerView, dx: Int, dy: Int) {}
            }
        } else {
            // The stored layout manager belonged to the destroyed view, so the listener would
            // otherwise read positions from a detached list.
            scrollListener?.mLinearLayoutManager =
                requireView().epRecyclerView.layoutManager as LinearLayoutManager
        }
        requireView().epRecyclerView.addOnScrollListener(scrollListener!!)
        requireView().epRecyclerView.setController(controller!!)
        // Observers tied to viewLifecycleOwner are dropped when the view is destroyed, so
        // registering them on every onViewCreated does not stack them.
        viewModel.liveAdapterData.observe(viewLifecycleOwner) { controller?.setData(it) }
        viewModel.scrollTo.observe(viewLifecycleOwner) { position ->
            requireView().epRecyclerView?.post {
                view?.epRecyclerView?.scrollToPosition(position)
            }
        }
        viewModel.updateArguments.observe(viewLifecycleOwner) {
            // Writing the array back into the arguments means a recreated fragment's onCreate
            // passes the updated mails to initData.
            requireArguments().putStringArray(EXTRA_MAILS, it)
        }
        viewModel.resetEndlessListener.observe(viewLifecycleOwner) { last ->
            if (last) {
                scrollListener?.resetLast()
            } else {
                scrollListener?.reset()
            }
        }
    }
}
