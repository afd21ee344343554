/*
 * Creates the comments interactor for Koin and hands it the container's REST interface as its only
 * dependency.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.interactors.comments.CommentsInteractor
import com.renvifen.api_common.interactors.comments.CommentsInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CommentsInteractorDefinition : Function2<
    Scope,
    DefinitionParameters,
    CommentsInteractor> {
  /**
   * The RestInterface is looked up by type with no qualifier and no parameters, and a new instance
   * is built on each call.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): CommentsInteractor =
      CommentsInteractorImpl(restInterface=p1.get(clazz = RestInterface::class, qualifier = null,
      parameters = null))
}
