/*
 * Builds RegistrationVM for Koin, pulling seven dependencies from the resolving scope: six
 * interactors (registrations, settings, authorisation, order, user, store) and CartItems.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.order.OrderInteractor
import com.renvifen.api_common.interactors.registrations.RegistrationsInteractor
import com.renvifen.api_common.interactors.settings.SettingsInteractor
import com.renvifen.api_common.interactors.store.StoreInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.app_common.di.CartItems
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import de.fennotix.registrations.registrations.RegistrationVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class RegistrationViewModelFactory : (Scope, DefinitionParameters) -> RegistrationVM {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegistrationVM =
        RegistrationVM(
            registrationsInteractor = scope.get<RegistrationsInteractor>(),
            settingsInteractor = scope.get<SettingsInteractor>(),
            authorisationInteractor = scope.get<AuthorisationInteractor>(),
            orderInteractor = scope.get<OrderInteractor>(),
            userInteractor = scope.get<UserInteractor>(),
            storeInteractor = scope.get<StoreInteractor>(),
            cartItems = scope.get<CartItems>()
        )
}
