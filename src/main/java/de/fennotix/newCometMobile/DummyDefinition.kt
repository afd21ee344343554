package de.fennotix.newCometMobile

import de.fennotix.newCometMobile.dummy.DummyVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Registers [DummyVM] as a view model factory in the module's root scope.
 */
internal object DummyDefinition : Function1<Module, Unit> {
  /**
   * Adds the factory to the module passed in; it takes effect once that module is loaded.
   */
  override fun invoke(module: Module) : Unit {
    module.apply{
              viewModel<DummyVM>(definition = DummyViewModelDefinition)
    }
  }
}
