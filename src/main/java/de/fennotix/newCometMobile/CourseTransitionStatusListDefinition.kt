package de.fennotix.newCometMobile

import de.fennotix.courses.transition_status_list.CourseTransitionStatusListVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Registers [CourseTransitionStatusListVM] as a view model factory in the module's root scope.
 */
internal object CourseTransitionStatusListDefinition : Function1<Module, Unit> {
  /**
   * Adds the factory to the module passed in; nothing is created until a view model of this type
   * is requested.
   */
  override fun invoke(module: Module) : Unit {
    module.apply{
              viewModel<CourseTransitionStatusListVM>(definition = CourseTransitionStatusListViewModelDefinition)
    }
  }
}
