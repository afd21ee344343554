/*
 * Shows comment types for one id as a list in a bottom sheet. onCreate builds the Epoxy controller
 * and starts loading through CommentTypeListVM; onViewCreated attaches the recycler to that
 * controller and feeds it each list the view model publishes.
 */
package de.fennotix.matches.comment_type.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet

import de.fennotix.matches.R
import de.fennotix.matches.comment_type.CommentTypeListVM
import de.fennotix.matches.comment_type.contoller.CommentTypeListController

@kotlin.ExperimentalStdlibApi
class CommentTypeListBottomSheet: PapercutBottomSheet<CommentTypeListVM>(CommentTypeListVM ::class) {

    override val layoutRes: Int = R.layout.fragment_comment_type_list


    private lateinit var controller: CommentTypeListController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)

        // Created in onCreate because onViewCreated hands this same controller to the recycler and
        // pushes data into it.
        controller = CommentTypeListController(viewModel)

        // requireArguments throws if the sheet was opened without arguments; a missing "EXTRA_ID"
        // key reads as 0.
        viewModel.initData(
            requireArguments().getLong("EXTRA_ID")
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).layoutManager = LinearLayoutManager(requireContext())

        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).setController(controller)

        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener {
            viewModel.onDismiss()
        }

        // Observing with viewLifecycleOwner ties the observer to the view, so a recreated view
        // re-attaches and receives the latest list again.
        viewModel.liveAdapterData.observe(viewLifecycleOwner, { list ->
            controller.setData(list)
        })

    }

    companion object {
        const val TAG: String = "CommentTypeListBottomSheet"
    }
}
