/*
 * Creates CalendarInteractorImpl for Koin, taking its single dependency from the resolving scope.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.calendar.CalendarInteractor
import com.renvifen.api_common.interactors.calendar.CalendarInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CalendarInteractorFactory : Function2<Scope, DefinitionParameters, CalendarInteractor> {

    /**
     * Fails at resolution if the scope holds no definition for the required type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CalendarInteractor = CalendarInteractorImpl(
        scope.get()
    )
}
