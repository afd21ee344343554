/*
 * Builds SingleCompetitionContainerVM with its no-argument constructor; neither the requesting
 * scope nor the injection-time parameters are used, so no other definitions need registering.
 */
package de.fennotix.newCometMobile

import de.fennotix.competitions.single_competition_container.SingleCompetitionContainerVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SingleCompetitionContainerVmFactory : (Scope, DefinitionParameters) -> SingleCompetitionContainerVM {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SingleCompetitionContainerVM {
        return SingleCompetitionContainerVM(
        )
    }
}
