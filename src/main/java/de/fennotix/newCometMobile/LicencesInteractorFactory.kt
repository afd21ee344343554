/*
 * Creates LicencesInteractorImpl for Koin, resolving its one constructor dependency from the given
 * scope.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.licences.LicencesInteractor
import com.renvifen.api_common.interactors.licences.LicencesInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LicencesInteractorFactory : Function2<Scope, DefinitionParameters, LicencesInteractor> {

    /**
     * The injected type comes from the constructor signature, not from this call site.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LicencesInteractor = LicencesInteractorImpl(
        scope.get()
    )
}
