/*
 * Builds ProfileVM for Koin with an AuthorisationInteractor, an RxBus and a SharedPrefsInteractor
 * taken from the resolving scope.
 */
package de.fennotix.newCometMobile

import com.fennotix.common.profile_bottom_sheet.ProfileVM
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.papercut.rx_bus.RxBus
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ProfileViewModelFactory : (Scope, DefinitionParameters) -> ProfileVM {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileVM =
        ProfileVM(
            authorisationInteractor = scope.get<AuthorisationInteractor>(),
            rxBus = scope.get<RxBus>(),
            sharedPrefsInteractor = scope.get<SharedPrefsInteractor>()
        )
}
