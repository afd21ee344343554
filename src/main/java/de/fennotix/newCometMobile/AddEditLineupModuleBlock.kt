/*
 * Declares a Koin module with one view-model definition that builds AddEditLineupVM, supplying
 * only the RxBus resolved from the Koin graph.
 */
package de.fennotix.newCometMobile

import com.renvifen.papercut.rx_bus.RxBus
import de.fennotix.matches.add_edit_lineup.AddEditLineupVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val AddEditLineupModuleBlock: Module.() -> Unit = {
    viewModel {
        AddEditLineupVM(
            get<RxBus>()
        )
    }
}

val addEditLineupModule = module(moduleDeclaration = AddEditLineupModuleBlock)
