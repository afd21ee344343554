/*
 * Builds SingleClubEventsVM for Koin from the unqualified EventsInteractor and RxBus in the
 * requesting scope, ignoring injection-time parameters. Whether the bus instance is shared with
 * other view models depends on how RxBus itself is defined.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.events.EventsInteractor
import com.renvifen.papercut.rx_bus.RxBus
import de.fennotix.matches.single_club_events.SingleClubEventsVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SingleClubEventsVmFactory : (Scope, DefinitionParameters) -> SingleClubEventsVM {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SingleClubEventsVM {
        return SingleClubEventsVM(
            interactor = scope.get(clazz = EventsInteractor::class, qualifier = null, parameters = null),
            rxBus = scope.get(clazz = RxBus::class, qualifier = null, parameters = null)
        )
    }
}
