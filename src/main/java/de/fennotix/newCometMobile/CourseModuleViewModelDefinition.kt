/*
 * Supplies the Koin factory that CourseModuleDefinition passes to viewModel, so Koin runs it each
 * time a CoursesListVM is created. It pulls six collaborators, from interactors to the cart items
 * and the bus, out of the scope that resolves the view model.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.courses.CoursesInteractor
import com.renvifen.api_common.interactors.order.OrderInteractor
import com.renvifen.api_common.interactors.store.StoreInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.app_common.di.CartItems
import com.renvifen.papercut.rx_bus.RxBus
import de.fennotix.courses.courses_list.CoursesListVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a [CoursesListVM] from the dependencies in the scope.
 */
internal object CourseModuleViewModelDefinition : Function2<Scope, DefinitionParameters, CoursesListVM> {
  /**
   * Each get resolves the unqualified binding of its type and throws if none is registered.
   * Arguments are passed by position, so their order must match the CoursesListVM constructor.
   */
  override fun invoke(
    scope: Scope,
    params: DefinitionParameters,
  ): CoursesListVM = CoursesListVM(
      scope.get<CoursesInteractor>(qualifier = null, parameters = null),
      scope.get<StoreInteractor>(qualifier = null, parameters = null),
      scope.get<UserInteractor>(qualifier = null, parameters = null),
      scope.get<OrderInteractor>(qualifier = null, parameters = null),
      scope.get<CartItems>(qualifier = null, parameters = null),
      scope.get<RxBus>(qualifier = null, parameters = null))
}
