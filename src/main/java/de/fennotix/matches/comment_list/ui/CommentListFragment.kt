/*
 * Comment list screen wiring a CommentListVM to an Epoxy list. onCreate builds the controller with
 * the view model as its click listener and passes the EXTRA_ID argument to initData. onViewCreated
 * then hooks the add-comment text to onCommentAdd, attaches the controller and feeds each
 * adapterLiveData list into it. The view setup depends on the controller already created in
 * onCreate.
 */
package de.fennotix.matches.comment_list.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.papercut.fragment.PapercutFragment
import de.fennotix.matches.R
import de.fennotix.matches.comment_list.CommentListVM
import de.fennotix.matches.comment_list.controller.CommentListController

class CommentListFragment : PapercutFragment<CommentListVM>(CommentListVM::class) {

    override val layoutRes = R.layout.fragment_single_match_comment

    var controller: CommentListController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = CommentListController(viewModel)
        // requireArguments throws without arguments; a missing EXTRA_ID reads as 0.
        viewModel.initData(requireArguments().getLong("EXTRA_ID"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tvAddComment).setOnClickListener {
            viewModel.onCommentAdd()
        }
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).setController(controller!!)
        viewModel.adapterLiveData.observe(viewLifecycleOwner) { controller?.setData(it) }
    }
}
