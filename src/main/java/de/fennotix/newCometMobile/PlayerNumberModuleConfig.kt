/*
 * Declares a Koin view-model definition for PlayerNumberVM and exposes it as playerNumberModule.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val PlayerNumberModuleConfig: Module.() -> Unit = {
    viewModel {
        val viewModelFactory = PlayerNumberViewModelFactory()
        // The caller's Koin scope is passed as this, so the factory's lookups run against it.
        viewModelFactory.invoke(this, it)
    }
}

val playerNumberModule = module(moduleDeclaration = PlayerNumberModuleConfig)
