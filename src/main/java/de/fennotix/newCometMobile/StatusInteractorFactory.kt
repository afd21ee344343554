/*
 * Creates StatusInteractorImpl for Koin, resolving its single constructor argument from the scope.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.status.StatusInteractor
import com.renvifen.api_common.interactors.status.StatusInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StatusInteractorFactory : Function2<Scope, DefinitionParameters, StatusInteractor> {

    /**
     * Parameters passed at injection time have no effect on the built instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StatusInteractor = StatusInteractorImpl(
        scope.get()
    )
}
