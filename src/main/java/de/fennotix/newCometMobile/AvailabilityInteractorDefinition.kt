/*
 * Koin definition function that creates an availability interactor on top of the REST interface
 * held by the container.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.interactors.availability.AvailabilityInteractor
import com.renvifen.api_common.interactors.availability.AvailabilityInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AvailabilityInteractorDefinition : Function2<
    Scope,
    DefinitionParameters,
    AvailabilityInteractor> {
  /**
   * Every invocation constructs a new implementation, and resolution fails unless the scope can
   * supply an unqualified RestInterface binding.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): AvailabilityInteractor =
      AvailabilityInteractorImpl(restInterface=p1.get(clazz = RestInterface::class, qualifier = null,
      parameters = null))
}
