package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import play.store.checkout.CheckoutVM

internal object CheckoutModuleDefinition : Function1<Module, Unit> {

    override fun invoke(module: Module) {
		// Binds CheckoutVM to CheckoutVMFactory, which pulls its nine dependencies from the scope.
		module.viewModel<CheckoutVM>(definition = CheckoutVMFactory)
    }
}

val checkoutModule = module(moduleDeclaration = CheckoutModuleDefinition)
