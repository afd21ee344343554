package de.fennotix.newCometMobile

import com.fennotix.eav_android.value_list.ValueListVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Registers [ValueListVM] as a view model factory in the module's root scope.
 */
internal object EavDefinition : Function1<Module, Unit> {
  /**
   * Adds the factory to the module passed in; it takes effect once that module is loaded.
   */
  override fun invoke(module: Module) : Unit {
    module.apply{
              viewModel<ValueListVM>(definition = EavViewModelDefinition)
    }
  }
}
