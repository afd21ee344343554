/*
 * Supplies the factory that EventListDefinition registers, giving EventListVM the events
 * interactor from the resolving scope.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.events.EventsInteractor
import de.fennotix.matches.event_list.EventListVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds an [EventListVM] from the dependencies in the scope.
 */
@OptIn(kotlin.time.ExperimentalTime::class)
internal object EventListViewModelDefinition : Function2<Scope, DefinitionParameters, EventListVM> {
  /**
   * The interactor is looked up only at creation time, and Koin throws then if no unqualified
   * binding exists.
   */
  override fun invoke(
    scope: Scope,
    params: DefinitionParameters,
  ): EventListVM = EventListVM(
      scope.get<EventsInteractor>(qualifier = null, parameters = null))
}
