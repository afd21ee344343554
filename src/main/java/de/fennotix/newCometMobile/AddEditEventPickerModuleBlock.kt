/*
 * Declares a Koin module with one view-model definition that creates AddEditEventPickerVM, passing
 * it the RxBus registered elsewhere in the Koin graph.
 */
package de.fennotix.newCometMobile

import com.renvifen.papercut.rx_bus.RxBus
import de.fennotix.matches.add_edit_event_picker.AddEditEventPickerVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val AddEditEventPickerModuleBlock: Module.() -> Unit = {
    viewModel {
        AddEditEventPickerVM(
            get<RxBus>()
        )
    }
}

val addEditEventPickerModule = module(moduleDeclaration = AddEditEventPickerModuleBlock)
