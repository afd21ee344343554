/*
 * Creates MatchInteractorImpl for Koin with one dependency resolved from the scope.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.api_common.interactors.match.MatchInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MatchInteractorFactory : Function2<Scope, DefinitionParameters, MatchInteractor> {

    /**
     * Resolution throws if nothing in the scope matches the constructor's parameter type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MatchInteractor = MatchInteractorImpl(
        scope.get()
    )
}
