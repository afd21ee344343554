/*
 * Registers a Koin view-model definition that builds each RegistrationVM through a new
 * RegistrationViewModelFactory.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val RegistrationModuleConfig: Module.() -> Unit = {
    viewModel {
        val viewModelFactory = RegistrationViewModelFactory()
        viewModelFactory.invoke(this, it)
    }
}
