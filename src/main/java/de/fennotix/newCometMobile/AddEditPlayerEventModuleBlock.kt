/*
 * Declares a Koin module with one view-model definition that builds AddEditPlayerEventVM from
 * three dependencies resolved from the Koin graph.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.events.EventsInteractor
import com.renvifen.api_common.interactors.match.MatchInteractor
import com.renvifen.papercut.rx_bus.RxBus
import de.fennotix.matches.add_edit_player_event.AddEditPlayerEventVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val AddEditPlayerEventModuleBlock: Module.() -> Unit = {
    viewModel {
        // The order follows the constructor: the events interactor, then the match interactor,
        // then the bus. Koin looks each one up when the view model is built.
        AddEditPlayerEventVM(
            get<EventsInteractor>(),
            get<MatchInteractor>(),
            get<RxBus>()
        )
    }
}

val addEditPlayerEventModule = module(moduleDeclaration = AddEditPlayerEventModuleBlock)
