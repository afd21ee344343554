/*
 * Creates LineupInteractorImpl for Koin from a single dependency looked up in the resolving scope.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.lineup.LineupInteractor
import com.renvifen.api_common.interactors.lineup.LineupInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LineupInteractorFactory : Function2<Scope, DefinitionParameters, LineupInteractor> {

    /**
     * Any values passed as definition parameters are dropped here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LineupInteractor = LineupInteractorImpl(
        scope.get()
    )
}
