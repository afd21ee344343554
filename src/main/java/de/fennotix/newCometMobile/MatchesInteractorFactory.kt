/*
 * Creates MatchesInteractorImpl for Koin, pulling its only constructor argument from the resolving
 * scope.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.matches.MatchesInteractor
import com.renvifen.api_common.interactors.matches.MatchesInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MatchesInteractorFactory : Function2<Scope, DefinitionParameters, MatchesInteractor> {

    /**
     * Parameters are ignored, so callers cannot override the injected dependency per request.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MatchesInteractor = MatchesInteractorImpl(
        scope.get()
    )
}
