/*
 * Registers AvailableLineupVM in Koin and exposes that registration as a loadable module value.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.available_lineup.AvailableLineupVM
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object AvailableLineupModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // A factory builds a fresh instance for each request, and each get() is resolved from its
        // constructor parameter's type.
        module.factory { AvailableLineupVM(
            rxBus = get(),
            lineupInteractor = get()
        ) }.setIsViewModel()
    }
}

val availableLineupModule = module(moduleDeclaration = AvailableLineupModule)
