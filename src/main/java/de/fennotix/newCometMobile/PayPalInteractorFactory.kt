/*
 * Creates PayPalInteractorImpl for Koin from a scoped dependency, the Android context and a fixed
 * checkout environment.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.pay_pal.PayPalInteractor
import com.renvifen.api_common.interactors.pay_pal.PayPalInteractorImpl
import com.paypal.checkout.config.Environment
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PayPalInteractorFactory : Function2<Scope, DefinitionParameters, PayPalInteractor> {

    /**
     * Every instance uses Environment.LIVE, and androidContext() fails unless Koin was started
     * with one.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PayPalInteractor = PayPalInteractorImpl(
        scope.get(),
        scope.androidContext(),
        Environment.LIVE
    )
}
