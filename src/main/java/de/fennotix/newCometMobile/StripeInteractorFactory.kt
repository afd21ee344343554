/*
 * Creates StripeInteractorImpl for Koin with one dependency obtained from the resolving scope.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.stripe.StripeInteractor
import com.renvifen.api_common.interactors.stripe.StripeInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StripeInteractorFactory : Function2<Scope, DefinitionParameters, StripeInteractor> {

    /**
     * Each call builds a new instance, and the parameters argument is never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StripeInteractor = StripeInteractorImpl(
        scope.get()
    )
}
