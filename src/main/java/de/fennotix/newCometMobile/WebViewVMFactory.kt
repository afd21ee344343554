/*
 * Builds a WebViewVM from three dependencies that the Koin scope resolves: a shared-preferences
 * interactor, an authorisation interactor and an RxBus.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.renvifen.papercut.rx_bus.RxBus
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import play.store.web_view.WebViewVM

internal object WebViewVMFactory : Function2<Scope, DefinitionParameters, WebViewVM> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): WebViewVM {
		// The arguments are resolved in constructor order, and Koin throws on the first type that
		// lacks a loaded definition.
		return WebViewVM(scope.get<SharedPrefsInteractor>(), scope.get<AuthorisationInteractor>(), scope.get<RxBus>())
    }
}
