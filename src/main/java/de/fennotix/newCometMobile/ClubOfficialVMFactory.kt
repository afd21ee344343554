/*
 * Builds a ClubOfficialsVM by resolving a MatchInteractor and an RxBus from the Koin scope as its
 * two constructor arguments.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.papercut.rx_bus.RxBus
import de.fennotix.matches.club_officials.ClubOfficialsVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClubOfficialVMFactory : Function2<Scope, DefinitionParameters, ClubOfficialsVM> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClubOfficialsVM {
		// Koin throws at this point if either type has no definition in a loaded module.
		return ClubOfficialsVM(scope.get<MatchInteractor>(), scope.get<RxBus>())
    }
}
