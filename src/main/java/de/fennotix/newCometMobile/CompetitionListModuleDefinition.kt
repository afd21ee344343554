/*
 * Registers CompetitionListVM as a Koin ViewModel definition whose instances are created by
 * CompetitionListVMFactory when a new one is needed.
 */
package de.fennotix.newCometMobile

import de.fennotix.competitions.competition_list.CompetitionListVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object CompetitionListModuleDefinition : Function1<Module, Unit> {

    override fun invoke(module: Module) {
		module.viewModel<CompetitionListVM>(definition = CompetitionListVMFactory)
    }
}
