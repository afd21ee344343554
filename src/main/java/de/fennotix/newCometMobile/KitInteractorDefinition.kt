/*
 * Creates the kit interactor for Koin, using the REST interface supplied by the container.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.interactors.kit.KitInteractor
import com.renvifen.api_common.interactors.kit.KitInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object KitInteractorDefinition : Function2<
    Scope,
    DefinitionParameters,
    KitInteractor> {
  /**
   * Each call resolves the unqualified RestInterface binding and returns a new KitInteractorImpl.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): KitInteractor =
      KitInteractorImpl(restInterface=p1.get(clazz = RestInterface::class, qualifier = null,
      parameters = null))
}
