/*
 * Creates a CompetitionsContainerVM that is backed by the CompetitionInteractor resolved from the
 * Koin scope, which is the same dependency CompetitionListVMFactory uses.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.competition.CompetitionInteractor
import de.fennotix.competitions.competitions_container.CompetitionsContainerVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompetitionsContainerVMFactory : Function2<Scope, DefinitionParameters, CompetitionsContainerVM> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CompetitionsContainerVM {
		// Koin throws at this point if no loaded module provides a CompetitionInteractor
		// definition.
		return CompetitionsContainerVM(scope.get<CompetitionInteractor>())
    }
}
