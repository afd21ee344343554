/*
 * Shows a bottom sheet of selectable attribute values, built from fragment arguments and driven by
 * ValueListVM. onCreate passes the arguments to the view model and creates the controller, with
 * the view model as its click listener. onViewCreated then wires up the list, the close button and
 * the title, and observes the view model's live data. Chosen items come back through sendValue and
 * go to listener, which also hears about dismissal.
 */
package com.fennotix.eav_android.value_list.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.fennotix.eav_android.EavAttributeItem
import com.fennotix.eav_android.R
import com.fennotix.eav_android.value_list.ValueListVM
import com.fennotix.eav_android.value_list.controller.EventListController
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet

class ValueListBottomSheet :
    PapercutBottomSheet<ValueListVM>(ValueListVM::class) {

    companion object {
        const val TAG = "ValueListBottomSheet"

        /**
         * Argument keys read in onCreate. EXTRA_PRESELECT is unwrapped with !!, so onCreate throws
         * if it is missing.
         */
        const val EXTRA_PRESELECT = "EXTRA_PRESELECT"
        const val EXTRA_PRESELECT_BY_POSITION = "EXTRA_PRESELECT_BY_POSITION"
        const val EXTRA_TITLE = "EXTRA_TITLE"
    }

    private lateinit var controller: EventListController

    override val layoutRes = R.layout.fragment_event_list_eav

    /**
     * Set by the caller and cleared in onDestroy, so the sheet keeps no reference to it
     * afterwards.
     */
    var listener: ValueDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)


        // The list is read under the literal key EXTRA_DATA and unwrapped with !! below, so it is
        // required.
        val data =
            requireArguments().getParcelableArrayList<EavAttributeItem>("EXTRA_DATA")

        // When no position is supplied, -1 is passed; the title falls back to a string resource.
        viewModel.initData(
            items = data!!,
            value = arguments?.getString(EXTRA_PRESELECT)!!,
            preselectPosition = arguments?.getInt(EXTRA_PRESELECT_BY_POSITION,-1) ?: -1,
            title = requireArguments().getString(EXTRA_TITLE, resources.getString(R.string.enter_list_of_values))
        )
        // Must run here because the lateinit controller is used in onViewCreated. Row positions go
        // straight to the view model.
        controller = EventListController(viewModel)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).layoutManager =
            LinearLayoutManager(
                requireContext()
            )

        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).setController(
            controller
        )

        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener {
            viewModel.onDismiss()
        }

        // Each new list replaces the Epoxy models through setData.
        viewModel.liveAdapterData.observe(viewLifecycleOwner, Observer {
            controller.setData(it)
        })

        // The chosen item is forwarded only if a listener is set at that moment.
        viewModel.sendValue.observe(viewLifecycleOwner, Observer {
            listener?.onValueSelect(it)
        })

        viewModel.viewState.observe(
            viewLifecycleOwner
        ) {
            requireView().findViewById<TextView>(R.id.tvTitle).text = it.title
        }

    }

    /**
     * Tells listener after the dialog closes, however it was closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }
}
