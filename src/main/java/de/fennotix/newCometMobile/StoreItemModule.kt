/*
 * Registers a Koin module that builds StoreVM from seven dependencies resolved from the container.
 * They are passed by parameter name, so the order of the lines below does not matter.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.di.announcements.AnnouncementMessages
import com.renvifen.api_common.interactors.order.OrderInteractor
import com.renvifen.api_common.interactors.store.StoreInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.app_common.di.AnnouncmentMessages
import com.renvifen.app_common.di.CartItems
import com.renvifen.papercut.rx_bus.RxBus
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import play.store.store.store.StoreVM

internal val storeItemModule = module {

    viewModel {
        // AnnouncementMessages and AnnouncmentMessages are distinct types from different packages.
        // Each needs its own definition in a loaded module, or building StoreVM fails.
        StoreVM(
            userInteractor = get<UserInteractor>(),
            rxBus = get<RxBus>(),
            storeInteractor = get<StoreInteractor>(),
            orderInteractor = get<OrderInteractor>(),
            cartItems = get<CartItems>(),
            announcementMessages = get<AnnouncementMessages>(),
            announcmentMessages = get<AnnouncmentMessages>()
        )
    }
}
