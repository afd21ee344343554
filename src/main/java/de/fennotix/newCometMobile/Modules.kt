/*
 * Declares Koin modules with view-model factories for a single match report, a list of match
 * reports and a single player event. Each viewModel block builds an instance when one is requested
 * and takes every constructor argument from the Koin graph with get, so definitions for those
 * types must be loaded alongside.
 */
package de.fennotix.newCometMobile

import com.fennotix.my_mailbox.single_my_mailbox.SingleMyMailboxVM
import com.renvifen.api_common.di.announcements.AnnouncementMessages
import com.renvifen.api_common.interactors.events.EventsInteractor
import com.renvifen.api_common.interactors.order.OrderInteractor
import com.renvifen.api_common.interactors.registrations.RegistrationsInteractor
import com.renvifen.api_common.interactors.reports.ReportsInteractor
import com.renvifen.api_common.interactors.settings.SettingsInteractor
import com.renvifen.api_common.interactors.store.StoreInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.app_common.di.AnnouncmentMessages
import com.renvifen.app_common.di.CartItems
import com.renvifen.app_common.di.ContentResolver
import com.renvifen.app_common.download_manager.DownloadManager
import com.renvifen.papercut.rx_bus.RxBus
import com.example.api_common.interactors.authorisation.AuthorisationInteractor
import de.fennotix.matches.match_reports.MatchReportsVM
import de.fennotix.matches.single_match_report.SingleMatchReportVM
import de.fennotix.matches.single_player_event.SinglePlayerEventVM
import de.fennotix.registrations.single_register.SingleRegisterVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module


val singleMatchReportModule = module {
    // Arguments follow constructor order, and get resolves each by type, so a missing definition
    // fails only when this view model is first requested.
    viewModel{
        SingleMatchReportVM(
            get<ReportsInteractor>(),
            get<ContentResolver>(),
            get<AuthorisationInteractor>(),
            get<RxBus>(),
            get<DownloadManager>())
    }
}


val singleMatchReportsModule = module {
    viewModel{
        // Needs only the reports interactor, which the single-report factory also resolves.
        MatchReportsVM(
            get<ReportsInteractor>()
        )
    }
}

val singlePlayerEvenModule = module {
    // Takes RxBus from the same definition as the single-report factory, so both receive whatever
    // instance it yields.
    viewModel{
        SinglePlayerEventVM(
            get<EventsInteractor>(),
            get<RxBus>()
        )
    }
}
