package de.fennotix.newCometMobile

import de.fennotix.matches.change_status.ChangeStatusVM
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.module.Module

object ChangeStatusModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Five dependencies are resolved by their parameter types; a missing binding for any of
        // them makes building ChangeStatusVM fail.
        module.factory { ChangeStatusVM(
            statusInteractor = get(),
            matchesInteractor = get(),
            validator = get(),
            rxBus = get(),
            appCache = get()
        )
        }.setIsViewModel()
    }
}
