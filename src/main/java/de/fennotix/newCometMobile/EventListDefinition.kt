package de.fennotix.newCometMobile

import de.fennotix.matches.event_list.EventListVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Registers [EventListVM] as a view model factory in the module's root scope.
 */
@OptIn(kotlin.time.ExperimentalTime::class)
internal object EventListDefinition : Function1<Module, Unit> {
  /**
   * Adds the factory to the module passed in; a second definition of this type would clash with
   * it.
   */
  override fun invoke(module: Module) : Unit {
    module.apply{
              viewModel<EventListVM>(definition = EventListViewModelDefinition)
    }
  }
}
