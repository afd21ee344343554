/*
 * Supplies Koin with a courses interactor built around the container's REST interface.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.interactors.courses.CoursesInteractor
import com.renvifen.api_common.interactors.courses.CoursesInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoursesInteractorDefinition : Function2<
    Scope,
    DefinitionParameters,
    CoursesInteractor> {
  /**
   * The RestInterface comes from the calling scope by type alone, so it must be registered there
   * without a qualifier.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): CoursesInteractor =
      CoursesInteractorImpl(restInterface=p1.get(clazz = RestInterface::class, qualifier = null,
      parameters = null))
}
