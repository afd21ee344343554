/*
 * Builds ResultMatchPhaseVM for Koin from a ValidatorInteractor, a MatchInteractor and an RxBus
 * found in the resolving scope.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.validators.ValidatorInteractor
import de.fennotix.matches.result_match_phase.ResultMatchPhaseVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ResultMatchPhaseViewModelFactory : (Scope, DefinitionParameters) -> ResultMatchPhaseVM {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResultMatchPhaseVM =
        ResultMatchPhaseVM(
            validatorInteractor = scope.get<ValidatorInteractor>(),
            matchInteractor = scope.get<MatchInteractor>(),
            rxBus = scope.get<RxBus>(),
        )
}
