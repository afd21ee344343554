/*
 * Registers ChangeStatusVM with Koin as a view-model factory and wraps that registration in
 * changeStatusModule.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.change_status.ChangeStatusVM
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object ChangeStatusModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Five collaborators, including a validator interactor and a cache, are each resolved by
        // type whenever a new instance is requested.
        module.factory { ChangeStatusVM(
            interactor = get(),
            matchesInteractor = get(),
            validatorInteractor = get(),
            rxBus = get(),
            cache = get()
        )
        }.setIsViewModel()
    }
}

val changeStatusModule = module(moduleDeclaration = ChangeStatusModule)
