/*
 * Refills the grid already held in adapterViewModel with newly fetched events; onRefresh uses
 * renderPublisher only when that grid exists.
 */
package de.fennotix.calendar.calendar_item.ui

import com.renvifen.api_common.models.DayEvent
import com.renvifen.papercut.view_model.Data

class RenderPublisherMapper(private val vm: CalendarItemVM) : (List<DayEvent>)-> Data {
    override fun invoke(list: List<DayEvent>): Data {
        return vm.renderUI(
            list,
            vm.adapterViewModel.value!!
        )
    }
}
