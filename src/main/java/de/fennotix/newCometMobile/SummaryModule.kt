/*
 * Registers a Koin module that builds SummaryVM from ValidatorInteractor, MatchInteractor and
 * RxBus. Each is resolved by type from the modules loaded with this one.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.validators.ValidatorInteractor
import de.fennotix.matches.summary.SummaryVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val summaryModule = module {

    viewModel {
        SummaryVM(
            get<ValidatorInteractor>(),
            get<MatchInteractor>(),
            get<RxBus>()
        )
    }
}
