/*
 * Declares a Koin module that registers ClubOfficialsVM as a ViewModel whose instances are built
 * by ClubOfficialVMFactory.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.club_officials.ClubOfficialsVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal object ClubOfficialModuleDefinition : Function1<Module, Unit> {

    override fun invoke(module: Module) {
		module.viewModel<ClubOfficialsVM>(definition = ClubOfficialVMFactory)
    }
}

/**
 * Loading this module into Koin runs the definition above, which makes ClubOfficialsVM injectable.
 */
val clubOfficialModule = module(moduleDeclaration = ClubOfficialModuleDefinition)
