/*
 * Builds CalendarContainerVM through the Koin definition signature, ignoring the scope and
 * parameters, so every invocation yields a separate instance.
 */
package de.fennotix.newCometMobile

import de.fennotix.calendar.calendar_container.ui.CalendarContainerVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CalendarContainerVMFactory : Function2<Scope, DefinitionParameters, CalendarContainerVM> {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): CalendarContainerVM {
        return CalendarContainerVM()
    }
}
