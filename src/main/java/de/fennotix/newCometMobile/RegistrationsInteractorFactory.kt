/*
 * Creates RegistrationsInteractorImpl for Koin with its one dependency resolved from the scope
 * when the definition runs.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.registrations.RegistrationsInteractor
import com.renvifen.api_common.interactors.registrations.RegistrationsInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegistrationsInteractorFactory : Function2<Scope, DefinitionParameters, RegistrationsInteractor> {

    /**
     * Definition parameters are discarded, and the argument type is inferred from the constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegistrationsInteractor = RegistrationsInteractorImpl(
        scope.get()
    )
}
