/*
 * Supplies Koin with the settings interactor, built around the REST interface from the requesting
 * scope.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.interactors.settings.SettingsInteractor
import com.renvifen.api_common.interactors.settings.SettingsInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsInteractorDefinition : Function2<
    Scope,
    DefinitionParameters,
    SettingsInteractor> {
  /**
   * OrderInteractorDefinition asks the container for this type too, so settings resolution also
   * has to succeed before orders can be created.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): SettingsInteractor =
      SettingsInteractorImpl(restInterface=p1.get(clazz = RestInterface::class, qualifier = null,
      parameters = null))
}
