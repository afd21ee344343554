/*
 * A screen for picking a match official from a paged list. onCreate passes title, ref type and
 * match id from the arguments to SelectMatchOfficialsVM and builds a MatchOfficialsController
 * around it. onViewCreated attaches an endless-scroll listener that asks the VM for further pages,
 * pushes adapter rows into the controller and lets the VM trigger either of the listener's resets.
 * onStart binds search text changes.
 */
package de.fennotix.matches.select_match_officials.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvifen.app_common.extensions.setOnEditorActionListener
import com.renvifen.app_common.listeners.EndlessScrollEventListener
import com.renvifen.papercut.fragment.PapercutFragment
import com.jakewharton.rxbinding4.widget.textChangeEvents
import de.fennotix.matches.R
import de.fennotix.matches.match_officials.controller.MatchOfficialsController
import de.fennotix.matches.select_match_officials.SelectMatchOfficialsVM
import kotlinx.android.synthetic.main.fragment_select_match_officials.*

const val EXTRA_TITLE = "EXTRA_TITLE"
/**
 * Bundle keys that callers must use when building this fragment's arguments.
 */
const val EXTRA_REF_TYPE_ID = "EXTRA_REF_TYPE_ID"
const val EXTRA_MATCH_ID = "EXTRA_MATCH_ID"
const val EXTRA_CLEAT_TEXT = "EXTRA_CLEAT_TEXT"

class SelectMatchOfficialsFragment : PapercutFragment<SelectMatchOfficialsVM>(
    klass = SelectMatchOfficialsVM::class
) {

    private lateinit var controller: MatchOfficialsController
    /**
     * This field outlives the view, so a rebuilt view reuses the listener rather than creating a
     * new one.
     */
    private var scrollListener: EndlessScrollEventListener? = null

    override val layoutRes: Int = R.layout.fragment_select_match_officials

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.initData(
            title = requireArguments().getString(EXTRA_TITLE, ""),
            refTypeId = requireArguments().getLong(EXTRA_REF_TYPE_ID, -1),
            id = requireArguments().getLong(EXTRA_MATCH_ID, -1)
        )

        controller =
            MatchOfficialsController(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivBack.setOnClickListener {
            // Back is routed through the activity here, while the club-officials screen asks its
            // VM.
            requireActivity().onBackPressed()
        }

        etSearch.setOnEditorActionListener(viewModel)

        // The listener is created once. On a recreated view the existing one is kept but pointed
        // at the new RecyclerView's layout manager, since the old one belonged to the destroyed
        // view.
        if (scrollListener == null)
            scrollListener = object :
                EndlessScrollEventListener(epRecyclerView.layoutManager as LinearLayoutManager) {
                override fun onLoadMore(pageNum: Int, recyclerView: RecyclerView) {
                    viewModel.onLoadMore(pageNum)
                }

                override fun onScroll(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    //do nothing
                }
            }
        else
            scrollListener?.mLinearLayoutManager = epRecyclerView.layoutManager as LinearLayoutManager

        // The listener is added to each new RecyclerView; the !! holds because one of the branches
        // above always sets it.
        epRecyclerView.addOnScrollListener(scrollListener!!)
        epRecyclerView.setController(controller)

        viewModel.liveAdapterData.observe(viewLifecycleOwner, Observer {
            controller.setData(it)
        })

        viewModel.resetEndlessListener.observe(viewLifecycleOwner) {
            if (it) {
                scrollListener?.resetLast()
            } else {
                scrollListener?.reset()
            }
        }

        viewModel.viewStateData.observe(viewLifecycleOwner) {
            tvTitle.text = it.title
        }
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so search always binds to the current view's field.
        viewModel.initBindingsObservables(etSearch.textChangeEvents())
    }
}
