/*
 * Registers ClubEventListVM with a Koin module as a ViewModel definition, delegating its
 * construction to ClubEventListVMFactory whenever Koin needs a new instance.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.club_event_list.ClubEventListVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object ClubEventListModuleDefinition : Function1<Module, Unit> {

    override fun invoke(module: Module) {
		module.viewModel<ClubEventListVM>(definition = ClubEventListVMFactory)
    }
}
