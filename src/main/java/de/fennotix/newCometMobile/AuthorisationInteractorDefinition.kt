/*
 * Builds the authorisation interactor for Koin whenever the container asks for one. It pulls its
 * REST, configuration and shared-preferences collaborators from the scope that makes the request.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.interactors.shared_prefs.SharedPrefsInteractor
import com.example.api.configuration.Configuration
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import com.example.api_common.interactors.authorisation.AuthorisationInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthorisationInteractorDefinition : Function2<
    Scope,
    DefinitionParameters,
    AuthorisationInteractor> {
  /**
   * The client id and redirect URL are fixed literals in this call. Each get resolves the
   * unqualified binding for its type, so RestInterface, Configuration and SharedPrefsInteractor
   * must all be registered before the first request.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): AuthorisationInteractor =
      AuthorisationInteractorImpl(clientId="CometFootball",
      redirectUrl="https://app-links.example/redirect",
      restInterface=p1.get(clazz = RestInterface::class, qualifier = null, parameters = null),
      configuration=p1.get(clazz = Configuration::class, qualifier = null, parameters = null),
      sharedPrefsInteractor=p1.get(clazz = SharedPrefsInteractor::class, qualifier = null,
          parameters = null))
}
