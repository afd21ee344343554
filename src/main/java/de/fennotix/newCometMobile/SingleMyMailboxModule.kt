/*
 * Registers SingleMyMailboxVM as a Koin view model, with every dependency resolved by an explicit
 * type.
 */
package de.fennotix.newCometMobile

import com.fennotix.my_mailbox.single_my_mailbox.SingleMyMailboxVM
import com.renvifen.api_common.di.announcements.AnnouncementMessages
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.app_common.di.AnnouncmentMessages
import com.renvifen.papercut.rx_bus.RxBus
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val singleMyMailboxModule = module {
    viewModel{
        // The explicit type arguments keep AnnouncementMessages and AnnouncmentMessages apart; the
        // second is appModule's single.
        SingleMyMailboxVM(
            get<AnnouncementMessages>(),
            get<UserInteractor>(),
            get<RxBus>(),
            get<AnnouncmentMessages>()
        )
    }
}
