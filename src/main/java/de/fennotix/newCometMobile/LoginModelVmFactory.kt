/*
 * Builds a LoginVM by resolving nine dependencies from the Koin scope and passing them in
 * constructor order. The definition parameters are not used.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.matches.MatchesInteractor
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.api_common.interactors.tenant.TenantInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.app_common.AppCache
import com.renvifen.app_common.providers.ResourceProvider
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.validators.ValidatorInteractor
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import com.example.authorisation.login.LoginVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class LoginModelVmFactory : (Scope, DefinitionParameters) -> LoginVM {
    /**
     * Koin throws on the first type without a definition, so every one of the nine must be
     * registered in a loaded module.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = LoginVM(
        scope.get<TenantInteractor>(),
        scope.get<RxBus>(),
        scope.get<AuthorisationInteractor>(),
        scope.get<UserInteractor>(),
        scope.get<ValidatorInteractor>(),
        scope.get<ResourceProvider>(),
        scope.get<SharedPrefsInteractor>(),
        scope.get<MatchesInteractor>(),
        scope.get<AppCache>()
    )
}
