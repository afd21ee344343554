/*
 * Supplies Koin with a ClubEventListVM created through its no-argument constructor, so no
 * dependencies are resolved from the scope.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.club_event_list.ClubEventListVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClubEventListVMFactory : Function2<Scope, DefinitionParameters, ClubEventListVM> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClubEventListVM {
		return ClubEventListVM()
    }
}
