/*
 * Creates a CompetitionListVM and passes it the CompetitionInteractor that Koin resolves from the
 * current scope.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.competition.CompetitionInteractor
import de.fennotix.competitions.competition_list.CompetitionListVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompetitionListVMFactory : Function2<Scope, DefinitionParameters, CompetitionListVM> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CompetitionListVM {
		// Koin throws here if no loaded module defines a CompetitionInteractor.
		return CompetitionListVM(scope.get<CompetitionInteractor>())
    }
}
