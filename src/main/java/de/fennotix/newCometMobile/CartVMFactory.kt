/*
 * Constructs CartVM from a Koin scope, passing the same five named arguments as the factory in
 * CartModule.
 */
package de.fennotix.newCometMobile

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import play.store.cart.CartVM

object CartVMFactory : Function2<Scope, DefinitionParameters, CartVM> {

    /**
     * The definition parameters are ignored, and every argument comes from the given scope by
     * type.
     */
    override fun invoke(viewModel: Scope, it: DefinitionParameters): CartVM {
        return CartVM(
            storeInteractor = viewModel.get(),
            rxBus = viewModel.get(),
            cartItems = viewModel.get(),
            userInteractor = viewModel.get(),
            orderInteractor = viewModel.get()
        )
    }
}
