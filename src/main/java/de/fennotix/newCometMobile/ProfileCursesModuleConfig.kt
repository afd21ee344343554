package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Registers ProfileCoursesVM, delegating construction to a fresh factory each time.
 */
val ProfileCursesModuleConfig: Module.() -> Unit = {
    viewModel {
        val viewModelFactory = ProfileCursesViewModelFactory()
        viewModelFactory.invoke(this, it)
    }
}
