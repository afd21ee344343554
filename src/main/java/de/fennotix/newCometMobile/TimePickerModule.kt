/*
 * Registers a Koin module that builds TimePickerVM from the container's MatchInteractor and RxBus,
 * passed in the constructor's positional order.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.papercut.rx_bus.RxBus
import de.fennotix.matches.time_picker.TimePickerVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val timePickerModule = module {

    viewModel {
        TimePickerVM(
            get<MatchInteractor>(),
            get<RxBus>()
        )
    }
}
