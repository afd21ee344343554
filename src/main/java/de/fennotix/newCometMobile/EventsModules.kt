package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.events.EventsInteractor
import com.renvifen.api_common.interactors.reports.ReportsInteractor
import com.renvifen.papercut.rx_bus.RxBus
import de.fennotix.matches.match_reports.MatchReportsVM
import de.fennotix.matches.single_player_event.SinglePlayerEventVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// The match forms list's and player events' modules, moved here from Modules.kt so that they build while
// the other modules there (register, store, mailbox) wait for their screens.
val singleMatchReportsModule = module {
    viewModel{
        MatchReportsVM(
            get<ReportsInteractor>()
        )
    }
}

val singlePlayerEvenModule = module {
    viewModel{
        SinglePlayerEventVM(
            get<EventsInteractor>(),
            get<RxBus>()
        )
    }
}

// Module forms of the definitions of the event lists, the club events, the comment types and the
// form pickers (value list, file picker).
val eventListModule = module { EventListDefinition(this) }
val singleClubEventsModule = module { SingleClubEventsVmDefinition(this) }
val clubEventListModule = module { ClubEventListModuleDefinition(this) }
val componentTypeListenerModule = module { ComponentTypeListenerModuleDefinition(this) }
val eavModule = module { EavDefinition(this) }
val filePickerModule = module { FilePickerDefinition(this) }
