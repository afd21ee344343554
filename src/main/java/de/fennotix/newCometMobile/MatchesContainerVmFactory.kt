/*
 * Builds a MatchesContainerVM by resolving its cache, matches interactor and bus from the Koin
 * scope. The definition parameters are not used.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.matches.MatchesInteractor
import com.renvifen.app_common.AppCache
import com.renvifen.papercut.rx_bus.RxBus
import de.fennotix.matches.matches_container.MatchesContainerVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class MatchesContainerVmFactory : (Scope, DefinitionParameters) -> MatchesContainerVM {
    /**
     * The argument order must match the MatchesContainerVM constructor. Each dependency is looked
     * up again on every creation.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = MatchesContainerVM(
        scope.get<AppCache>(),
        scope.get<MatchesInteractor>(),
        scope.get<RxBus>()
    )
}
