/*
 * Registers SingleRegisterVM as a Koin view model, built from seven interactors and shared
 * objects. Each one is named by an explicit type, so an argument-order change shows up as a type
 * error.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.order.OrderInteractor
import com.renvifen.api_common.interactors.registrations.RegistrationsInteractor
import com.renvifen.api_common.interactors.settings.SettingsInteractor
import com.renvifen.api_common.interactors.store.StoreInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.app_common.di.CartItems
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import de.fennotix.registrations.single_register.SingleRegisterVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * CartItems is a single in appModule, so this screen reads and changes the same cart the other
 * screens use.
 */
val singleRegisterModule = module {
    // Each get() is resolved by type from whatever modules are loaded at the same time, so a
    // missing binding fails only when the screen's view model is first requested, not at startup.
    viewModel<SingleRegisterVM>{ SingleRegisterVM(
        get<RegistrationsInteractor>(),
        get<SettingsInteractor>(),
        get<AuthorisationInteractor>(),
        get<OrderInteractor>(),
        get<StoreInteractor>(),
        get<CartItems>(),
        get<UserInteractor>()
    )}
}
