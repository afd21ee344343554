/*
 * Declares a Koin view-model definition for ProfileCoursesVM and exposes it as
 * profileCursesModule.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val ProfileCursesModuleConfig: Module.() -> Unit = {
    viewModel {
        val viewModelFactory = ProfileCursesViewModelFactory()
        // A new factory is made each time the definition runs, and it receives the scope and
        // parameters.
        viewModelFactory.invoke(this, it)
    }
}

val profileCursesModule = module(moduleDeclaration = ProfileCursesModuleConfig)
