/*
 * Koin definition function that builds a validator interactor from the Android Resources instance
 * registered in the container.
 */
package de.fennotix.newCometMobile

import android.content.res.Resources
import com.renvifen.validators.ValidatorInteractor
import com.renvifen.validators.ValidatorInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValidatorInteractorDefinition : Function2<
    Scope,
    DefinitionParameters,
    ValidatorInteractor> {
  /**
   * Resources must itself be bound in the scope, since it is resolved by type alone with no
   * qualifier or parameters.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): ValidatorInteractor = ValidatorInteractorImpl(resources = p1.get(clazz = Resources::class,
      qualifier = null, parameters = null))
}
