/*
 * Koin definition function that builds the EAV validation interactor, whose single collaborator is
 * the REST interface taken from the container.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.interactors.eav_validation_interactor.EavValidationInteractor
import com.renvifen.api_common.interactors.eav_validation_interactor.EavValidationInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EavValidationInteractorDefinition : Function2<
    Scope,
    DefinitionParameters,
    EavValidationInteractor> {
  /**
   * A new EavValidationInteractorImpl is created per invocation, using the unqualified
   * RestInterface binding resolved from the scope.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): EavValidationInteractor =
      EavValidationInteractorImpl(restInterface=p1.get(clazz = RestInterface::class, qualifier =
      null, parameters = null))
}
