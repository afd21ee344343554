/*
 * Supplies the factory that CourseTransitionStatusListDefinition registers, building the view
 * model from a validator and the bus found in the resolving scope.
 */
package de.fennotix.newCometMobile

import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.validators.ValidatorInteractor
import de.fennotix.courses.transition_status_list.CourseTransitionStatusListVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a [CourseTransitionStatusListVM] from the dependencies in the scope.
 */
internal object CourseTransitionStatusListViewModelDefinition : Function2<Scope, DefinitionParameters, CourseTransitionStatusListVM> {
  /**
   * Lookups run only when Koin creates the view model, so a missing ValidatorInteractor or RxBus
   * binding fails at that moment.
   */
  override fun invoke(
    scope: Scope,
    params: DefinitionParameters,
  ): CourseTransitionStatusListVM = CourseTransitionStatusListVM(
      scope.get<ValidatorInteractor>(qualifier = null, parameters = null),
      scope.get<RxBus>(qualifier = null, parameters = null))
}
