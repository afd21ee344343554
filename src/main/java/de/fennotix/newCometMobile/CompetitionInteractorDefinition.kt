/*
 * Koin definition function producing a competition interactor that depends only on the REST
 * interface from the requesting scope.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.interactors.competition.CompetitionInteractor
import com.renvifen.api_common.interactors.competition.CompetitionInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompetitionInteractorDefinition : Function2<
    Scope,
    DefinitionParameters,
    CompetitionInteractor> {
  /**
   * Each call resolves the unqualified RestInterface binding and wraps it in a fresh
   * CompetitionInteractorImpl.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): CompetitionInteractor =
      CompetitionInteractorImpl(restInterface=p1.get(clazz = RestInterface::class, qualifier = null,
          parameters = null))
}
