/*
 * Koin definition function that produces a reports interactor backed by the REST interface from
 * the container.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.interactors.reports.ReportsInteractor
import com.renvifen.api_common.interactors.reports.ReportsInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReportsInteractorDefinition : Function2<
    Scope,
    DefinitionParameters,
    ReportsInteractor> {
  /**
   * The RestInterface is resolved by type without a qualifier, and a new ReportsInteractorImpl is
   * built per call.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): ReportsInteractor =
      ReportsInteractorImpl(restInterface=p1.get(clazz = RestInterface::class, qualifier = null,
      parameters = null))
}
