/*
 * Koin definition lambda, run on a Module receiver, that registers MatchesContainerVM as a view
 * model with no dependencies.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.matches_container.MatchesContainerVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal val matchesContainerModule: Module.() -> Unit = {

    viewModel {
        MatchesContainerVM()
    }

}
