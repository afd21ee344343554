/*
 * Creates the order interactor for Koin from two collaborators, the REST interface and the
 * settings interactor, both looked up in the requesting scope.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.interactors.order.OrderInteractor
import com.renvifen.api_common.interactors.order.OrderInteractorImp
import com.renvifen.api_common.interactors.settings.SettingsInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderInteractorDefinition : Function2<Scope, 
    DefinitionParameters, OrderInteractor> {
  /**
   * The short get overload leaves the qualifier and parameters at their defaults. A
   * SettingsInteractor binding, such as one produced by SettingsInteractorDefinition, must
   * therefore also be registered.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): OrderInteractor =
      OrderInteractorImp(restInterface = p1.get(RestInterface::class),
      settingsInteractor = p1.get(SettingsInteractor::class))
}
