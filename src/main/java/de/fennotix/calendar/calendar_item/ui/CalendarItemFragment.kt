/*
 * Shows one month as a seven-column day grid above an event list. onCreate builds both controllers
 * over the shared view model and starts it with the year, month and unavailability flag from the
 * arguments. onViewCreated attaches those controllers to the two recycler views. It then feeds
 * each live-data emission into the matching controller on a later message-loop pass. onCreate must
 * run first, because the controllers are force-unwrapped when the view is wired.
 */
package de.fennotix.calendar.calendar_item.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.renvifen.app_common.chips.ChipsFactory
import com.renvifen.app_common.item_decorators.GridItemDecoration
import com.renvifen.app_common.utils.getRecyclerCellWidith
import com.renvifen.papercut.fragment.PapercutFragment
import de.fennotix.calendar.R
import de.fennotix.calendar.calendar_container.controller.CalendarController
import de.fennotix.calendar.calendar_item.controller.CalendarItemController
import kotlinx.android.synthetic.main.fragment_calendar_item.view.*
import kotlin.Pair

class CalendarItemFragment :
    PapercutFragment<CalendarItemVM>(
        CalendarItemVM::class
    ) {
    override val layoutRes = R.layout.fragment_calendar_item
    private var controller: CalendarController? = null
    private var eventController: CalendarItemController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.chipsFactory = ChipsFactory(requireContext())

        controller = CalendarController(
            resources,
            viewModel
        )
        eventController = CalendarItemController(viewModel)

        // A missing year or month reads as 0, and a missing unavailability flag reads as false.
        // The flag key is a string literal, not one of the shared constants.
        viewModel.initPublisher(
            Pair(
                requireArguments().getInt(EXTRA_YEAR),
                requireArguments().getInt(EXTRA_MONTH)
            ), requireArguments().getBoolean("EXTRA_IS_UNAVAILABILITY", false)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        /**
         * Initialize recyclerView
         */
        requireView().epRecyclerView.layoutManager = GridLayoutManager(context, 7)
        // The decoration's cell width is computed for the same 7 columns, so the column count must
        // change in both places.
        requireView().epRecyclerView.addItemDecoration(
            GridItemDecoration(
                getRecyclerCellWidith(7, 0, requireContext()), 0, R.id.clRoot
            )
        )
        requireView().epRecyclerView.setController(controller!!)
        requireView().epRecyclerViewEvents.setController(eventController!!)


        viewModel.adapterViewModel.observe(viewLifecycleOwner,
            {
                requireView().epRecyclerView.post {
                    controller?.setData(it)
                }
            })

        viewModel.liveAdapterData.observe(viewLifecycleOwner, {

            // After new events arrive, the list scrolls back to the first item. If the view is
            // gone when this runs, requireView throws, and the exception is printed and ignored.
            Handler().post {
                eventController?.setData(it)
                try {
                    requireView().epRecyclerViewEvents.layoutManager?.scrollToPosition(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
