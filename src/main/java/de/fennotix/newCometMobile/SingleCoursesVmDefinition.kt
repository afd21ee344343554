/*
 * Registers SingleCoursesVM in a Koin module as an unqualified view model created by
 * SingleCoursesVmFactory, without asking to override another definition.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object SingleCoursesVmDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel(
            qualifier = null,
            override = false,
            definition = SingleCoursesVmFactory
        )
    }
}
