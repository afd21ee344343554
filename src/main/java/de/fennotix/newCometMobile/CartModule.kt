/*
 * Registers CartVM as a Koin view-model factory and publishes the registration as cartModule.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import play.store.cart.CartVM

object CartModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Each request builds a new CartVM, and its five dependencies, including the cart items,
        // are looked up by type in the container.
        module.factory {
            CartVM(
                storeInteractor = get(),
                rxBus = get(),
                cartItems = get(),
                userInteractor = get(),
                orderInteractor = get()
            )
        }.setIsViewModel()
    }
}

val cartModule = module(moduleDeclaration = CartModule)
