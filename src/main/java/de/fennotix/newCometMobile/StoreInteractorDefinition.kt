/*
 * Koin definition function that builds the store interactor from the container's REST interface.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.interactors.store.StoreInteractor
import com.renvifen.api_common.interactors.store.StoreInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StoreInteractorDefinition : Function2<
    Scope,
    DefinitionParameters,
    StoreInteractor> {
  /**
   * Every invocation resolves the unqualified RestInterface binding and returns a fresh
   * StoreInteractorImpl.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): StoreInteractor =
      StoreInteractorImpl(restInterface=p1.get(clazz = RestInterface::class, qualifier = null,
      parameters = null))
}
