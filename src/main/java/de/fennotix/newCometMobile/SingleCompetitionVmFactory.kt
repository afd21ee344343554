/*
 * Builds SingleCompetitionVM for Koin from the unqualified RxBus and CompetitionInteractor in the
 * requesting scope, ignoring injection-time parameters.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.competition.CompetitionInteractor
import com.renvifen.papercut.rx_bus.RxBus
import de.fennotix.competitions.single_competition.SingleCompetitionVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SingleCompetitionVmFactory : (Scope, DefinitionParameters) -> SingleCompetitionVM {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SingleCompetitionVM {
        // The bus goes to the parameter named rxBusz and is resolved before the interactor, since
        // Kotlin evaluates arguments in written order.
        return SingleCompetitionVM(
            rxBusz = scope.get(clazz = RxBus::class, qualifier = null, parameters = null),
            interactor = scope.get(clazz = CompetitionInteractor::class, qualifier = null, parameters = null)
        )
    }
}
