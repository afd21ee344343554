/*
 * Adds a view-model factory for CalendarItemVM to a given Koin module.
 */
package de.fennotix.newCometMobile

import de.fennotix.calendar.calendar_item.ui.CalendarItemVM
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.module.Module

object CalendarItemModule : Function1<Module, Unit>{
    override fun invoke(module: Module) {
        // These five get() calls are positional, so each one is typed by the constructor parameter
        // at the same position.
        module.factory { CalendarItemVM(
            get(),
            get(),
            get(),
            get(),
            get()
        ) }.setIsViewModel()
    }
}
