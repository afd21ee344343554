/*
 * Creates EventsInteractorImpl for Koin, and each call yields a new instance, so sharing depends
 * on how the definition is registered.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.events.EventsInteractor
import com.renvifen.api_common.interactors.events.EventsInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventsInteractorFactory : Function2<Scope, DefinitionParameters, EventsInteractor> {

    /**
     * Definition parameters are not used.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventsInteractor = EventsInteractorImpl(
        scope.get()
    )
}
