/*
 * Creates CheckoutVM from a Koin scope, pulling in the order, store and user interactors, the
 * PayPal, Stripe and QuickPay interactors, a request-link interactor, the cart items and the bus.
 */
package de.fennotix.newCometMobile

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import play.store.checkout.CheckoutVM

object CheckoutVMFactory : Function2<Scope, DefinitionParameters, CheckoutVM> {

    override fun invoke(viewModel: Scope, it: DefinitionParameters): CheckoutVM {
        // The nine arguments are named, so their order here need not follow the constructor; all
        // of them resolve by type, and the definition parameters go unused.
        return CheckoutVM(
            orderInteractor = viewModel.get(),
            storeInteractor = viewModel.get(),
            userInteractor = viewModel.get(),
            payPalInteractor = viewModel.get(),
            stripeInteractor = viewModel.get(),
            quickPayInteractor = viewModel.get(),
            requestLinkInteractor = viewModel.get(),
            cartItems = viewModel.get(),
            rxBus = viewModel.get()
        )
    }
}
