/*
 * Declares a Koin view-model definition for ProfileVM and exposes it as profileModule.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val ProfileModuleConfig: Module.() -> Unit = {
    viewModel {
        val viewModelFactory = ProfileViewModelFactory()
        // Runs the factory with the resolving scope and the definition parameters.
        viewModelFactory.invoke(this, it)
    }
}

val profileModule = module(moduleDeclaration = ProfileModuleConfig)
