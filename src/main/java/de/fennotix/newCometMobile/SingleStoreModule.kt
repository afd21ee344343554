/*
 * Registers StoreSingleVM as a Koin view model. RxBus is appModule's single, so whatever the store
 * posts reaches every other subscriber of that bus.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.order.OrderInteractor
import com.renvifen.api_common.interactors.store.StoreInteractor
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.papercut.rx_bus.RxBus
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import play.store.store_single.StoreSingleVM

val singleStoreModule = module {
    viewModel<StoreSingleVM>{ StoreSingleVM(
        get<StoreInteractor>(),
        get<UserInteractor>(),
        get<OrderInteractor>(),
        get<RxBus>()
    )}
}
