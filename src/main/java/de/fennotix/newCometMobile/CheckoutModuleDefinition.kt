package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import play.store.checkout.CheckoutVM

internal object CheckoutModuleDefinition : Function1<Module, Unit> {

    override fun invoke(module: Module) {
		// Registers CheckoutVM inline with no dependencies, so Koin never resolves anything for
		// it.
		module.viewModel { CheckoutVM() }
    }
}
