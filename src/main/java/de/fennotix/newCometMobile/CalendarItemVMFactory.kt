/*
 * Creates CalendarItemVM from the Koin scope passed in, resolving its five collaborators by type
 * while leaving the definition parameters unused.
 */
package de.fennotix.newCometMobile

import de.fennotix.calendar.calendar_item.ui.CalendarItemVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CalendarItemVMFactory : Function2<Scope, DefinitionParameters, CalendarItemVM> {
    /**
     * The Scope parameter is named viewModel, and every dependency is resolved from it, so a
     * missing binding fails when this runs.
     */
    override fun invoke(viewModel: Scope, it: DefinitionParameters): CalendarItemVM {
        return CalendarItemVM(
            rxBus = viewModel.get(),
            interactor = viewModel.get(),
            userInteractor = viewModel.get(),
            authorisationInteractor = viewModel.get(),
            calendarInteractor = viewModel.get(),
        )
    }
}
