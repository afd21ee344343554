/*
 * Builds a LoginInformationVM from two fixed string literals mixed with five dependencies resolved
 * from the Koin scope. The definition parameters are not used.
 */
package de.fennotix.newCometMobile

import com.fennotix.common.app_header.AppHeaderManager
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.api_common.interactors.tenant.TenantInteractor
import com.renvifen.app_common.di.ContentResolver
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import de.fennotix.settings.login_information.LoginInformationVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class LoginInformationVmFactory : (Scope, DefinitionParameters) -> LoginInformationVM {
    /**
     * The first and fourth arguments are fixed literals, not scope lookups, so every instance gets
     * the same values. Keep the positional order aligned with the constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = LoginInformationVM(
        "MYCOMET-DEMO",
        scope.get<AuthorisationInteractor>(),
        scope.get<TenantInteractor>(),
        "20206",
        scope.get<ContentResolver>(),
        scope.get<AppHeaderManager>(),
        scope.get<SharedPrefsInteractor>()
    )
}
