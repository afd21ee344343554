/*
 * Declares a Koin view-model definition for PdfPickerVM and wraps it in the pdfPickerModule value.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val PdfPickerModuleConfig: Module.() -> Unit = {
    viewModel {
        val viewModelFactory = PdfPickerViewModelFactory()
        // The resolving scope and the caller's definition parameters (it) are handed to the
        // factory.
        viewModelFactory.invoke(this, it)
    }
}

val pdfPickerModule = module(moduleDeclaration = PdfPickerModuleConfig)
