/*
 * Builds PlayerNumberVM for Koin from a ValidatorInteractor and an RxBus, both looked up in the
 * resolving scope.
 */
package de.fennotix.newCometMobile

import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.validators.ValidatorInteractor
import de.fennotix.matches.player_number.PlayerNumberVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PlayerNumberViewModelFactory : (Scope, DefinitionParameters) -> PlayerNumberVM {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlayerNumberVM =
        PlayerNumberVM(
            validatorInteractor = scope.get<ValidatorInteractor>(),
            rxBus = scope.get<RxBus>()
        )
}
