/*
 * Builds ChangeStatusVM from a Koin scope, resolving the same named dependencies as
 * ChangeStatusModule and ignoring the definition parameters.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.change_status.ChangeStatusVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChangeStatusVMFactory : Function2<Scope, DefinitionParameters, ChangeStatusVM> {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): ChangeStatusVM {
        // Each get() looks up its type in the scope that was passed in, and the lookups run again
        // on every invocation.
        return ChangeStatusVM(
            interactor = viewModel.get(),
            matchesInteractor = viewModel.get(),
            validatorInteractor = viewModel.get(),
            rxBus = viewModel.get(),
            cache = viewModel.get()
        )
    }
}
