/*
 * Registers a Koin view-model definition that builds each OtpVM through a new OtpViewModelFactory.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val OtpModuleConfig: Module.() -> Unit = {
    viewModel {
        val viewModelFactory = OtpViewModelFactory()
        viewModelFactory.invoke(this, it)
    }
}
