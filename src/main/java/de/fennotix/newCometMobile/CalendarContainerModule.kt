/*
 * Declares CalendarContainerVM as a Koin factory flagged as a view model, added to whichever
 * Module this object is applied to.
 */
package de.fennotix.newCometMobile

import de.fennotix.calendar.calendar_container.ui.CalendarContainerVM
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.module.Module

object CalendarContainerModule: Function1<Module, Unit> {
    override fun invoke(module: Module) {
      module.factory { CalendarContainerVM() }.setIsViewModel()
    }
}
