/*
 * Declares a Koin module with one view-model definition that builds TransitionStatusListVM from
 * five dependencies. Koin resolves all five from its graph when the view model is created.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.lineup.LineupInteractor
import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.api_common.interactors.reports.ReportsInteractor
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.validators.ValidatorInteractor
import de.fennotix.matches.transition_status_list.TransitionStatusListVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val TransitionStatusListModuleBlock: Module.() -> Unit = {
    viewModel {
        // The arguments are positional, so their order must match the constructor. Any type not
        // registered in Koin makes Koin throw when this view model is built.
        TransitionStatusListVM(
            get<MatchInteractor>(),
            get<LineupInteractor>(),
            get<ReportsInteractor>(),
            get<ValidatorInteractor>(),
            get<RxBus>()
        )
    }
}

val transitionStatusListModule = module(moduleDeclaration = TransitionStatusListModuleBlock)
