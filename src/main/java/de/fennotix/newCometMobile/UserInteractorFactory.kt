/*
 * Creates UserInteractorImpl for Koin from two dependencies, both resolved from the same scope.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.api_common.interactors.user.UserInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserInteractorFactory : Function2<Scope, DefinitionParameters, UserInteractor> {

    /**
     * Each get() resolves the type of its own constructor parameter, so the two results may
     * differ.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserInteractor = UserInteractorImpl(
        scope.get(),
        scope.get()
    )
}
