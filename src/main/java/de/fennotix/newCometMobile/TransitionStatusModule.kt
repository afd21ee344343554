/*
 * Registers a Koin module that builds TransitionStatusVM from five dependencies resolved from the
 * container when a ViewModel owner requests it.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.lineup.LineupInteractor
import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.api_common.interactors.reports.ReportsInteractor
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.validators.ValidatorInteractor
import de.fennotix.matches.transition_status_description.TransitionStatusVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val transitionStatusModule = module {

    viewModel {
        // These positional arguments must stay in constructor order. Koin's viewModel definition
        // keeps one instance per owner across configuration changes.
        TransitionStatusVM(
            get<ValidatorInteractor>(),
            get<MatchInteractor>(),
            get<LineupInteractor>(),
            get<ReportsInteractor>(),
            get<RxBus>()
        )
    }
}
