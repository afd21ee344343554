/*
 * Registers the parameterless BottomNavigationVM as a Koin view-model factory and wraps that
 * registration in bottomNavigationModule.
 */
package de.fennotix.newCometMobile

import de.fennotix.newCometMobile.bottom_navigation.BottomNavigationVM
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object BottomNavigationModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory { BottomNavigationVM() }.setIsViewModel()
    }
}

/**
 * The object itself is the declaration block here, because it is a function from Module to Unit.
 */
val bottomNavigationModule = module(moduleDeclaration = BottomNavigationModule)
