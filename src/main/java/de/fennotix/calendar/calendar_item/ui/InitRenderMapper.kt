/*
 * Builds a fresh 42-day grid for vm.data and fills it with the fetched events; vm.data must be set
 * first.
 */
package de.fennotix.calendar.calendar_item.ui

import com.renvifen.api_common.models.DayEvent
import com.renvifen.papercut.view_model.Data

class InitRenderMapper(private val vm: CalendarItemVM) : (List<DayEvent>) -> Data {
    override fun invoke(list:  List<DayEvent>): Data {
        return vm.renderUI(
            list,
            vm.createAdapterData(vm.data)
        )
    }
}
