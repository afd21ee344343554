/*
 * Registers CompetitionsContainerVM as a Koin ViewModel definition, and
 * CompetitionsContainerVMFactory constructs each new instance Koin requests.
 */
package de.fennotix.newCometMobile

import de.fennotix.competitions.competitions_container.CompetitionsContainerVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object CompetitionsContainerModuleDefinition : Function1<Module, Unit> {

    override fun invoke(module: Module) {
		module.viewModel<CompetitionsContainerVM>(definition = CompetitionsContainerVMFactory)
    }
}
