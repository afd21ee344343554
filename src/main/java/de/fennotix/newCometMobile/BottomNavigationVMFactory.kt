/*
 * Provides a Koin-style definition function for BottomNavigationVM that ignores both the scope and
 * the parameters, so each call returns a new instance.
 */
package de.fennotix.newCometMobile

import de.fennotix.newCometMobile.bottom_navigation.BottomNavigationVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BottomNavigationVMFactory : Function2<Scope, DefinitionParameters, BottomNavigationVM> {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): BottomNavigationVM {
        return BottomNavigationVM()
    }
}
