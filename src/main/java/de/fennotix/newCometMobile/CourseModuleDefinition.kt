package de.fennotix.newCometMobile

import de.fennotix.courses.courses_list.CoursesListVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Registers [CoursesListVM] as a view model factory in the module's root scope.
 */
internal object CourseModuleDefinition : Function1<Module, Unit> {
  /**
   * Adds the factory to the module passed in; it has no effect until that module is loaded.
   */
  override fun invoke(module: Module) : Unit {
    module.apply{
              // Declaring the same view model type again in this module would clash with this one.
              viewModel<CoursesListVM>(definition = CourseModuleViewModelDefinition)
    }
  }
}
