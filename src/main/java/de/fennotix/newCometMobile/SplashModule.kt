/*
 * Registers a Koin module that builds SplashVM on request from seven dependencies resolved from
 * the container, plus a fixed integer passed as the last argument.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.app_repo.AppRepoInteractor
import com.renvifen.api_common.interactors.matches.MatchesInteractor
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.api_common.interactors.tenant.TenantInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.app_common.AppCache
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import com.example.onboarding.splash.SplashVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val splashModule = module {

    viewModel {
        // Arguments are positional, so their order must match the SplashVM constructor, and any
        // type not defined in a loaded module makes creation fail.
        SplashVM(
            get<AuthorisationInteractor>(),
            get<TenantInteractor>(),
            get<UserInteractor>(),
            get<SharedPrefsInteractor>(),
            get<MatchesInteractor>(),
            get<AppRepoInteractor>(),
            get<AppCache>(),
            20206
        )
    }
}
