/*
 * Koin module whose view-model definition hands its scope and parameters to a new
 * MatchesContainerVmFactory.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val matchesContainerModule = module {
    viewModel { MatchesContainerVmFactory()(this, it) }
}
