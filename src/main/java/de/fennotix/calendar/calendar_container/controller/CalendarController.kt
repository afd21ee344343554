/*
 * Builds the Epoxy model list from AdapterData. It first adds one label model per day name and
 * then one cell model per day, and it forwards taps on a cell to the listener. A tapped cell
 * reports its action, payload and event list, all read back from the clicked model.
 */
package de.fennotix.calendar.calendar_container.controller

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.calendar.calendar_container.view_holders.CalendarDayItemModel_
import de.fennotix.calendar.calendar_container.view_holders.CalendarDayLabelModel_
import de.fennotix.calendar.calendar_item.ui.AdapterData

class CalendarController(
    val resources: Resources,
    val listener: CalendarControllerListener
) : TypedEpoxyController<AdapterData>() {

    /**
     * When data is null, no models are built and the list is empty.
     */
    override fun buildModels(data: AdapterData?) {
        data?.let { adapterData ->

            adapterData.dayNames.forEach { dayNameLabel ->
                CalendarDayLabelModel_()
                    .id(dayNameLabel)
                    .dayName(dayNameLabel)
                    .addTo(this)
            }

            // Each cell is keyed by fullDayName, which is also its click payload. On a tap, that
            // payload fills both the day and clickPayload parameters of the listener.
            adapterData.dayList.forEach { day ->

                CalendarDayItemModel_()
                    .id(day.fullDayName)
                    .dayNumber(day.day)
                    .clickPayload(day.fullDayName)
                    .textColor(day.textColor)
                    .count(day.numberOfEvents)
                    .currentDate(day.currentDate)
                    .triggerChanges(day.triggerRefresh)
                    .list(day.eventsList)
                    .action(day.action)
                    .selected(day.isSelected)
                    .onRootClick { model, _, _, _ ->
                        listener.onItemClick(model.action(), model.clickPayload(), model.clickPayload(), model.list())
                    }
                    .addTo(this)
            }

        }
    }
}
