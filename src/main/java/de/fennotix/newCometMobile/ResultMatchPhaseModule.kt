/*
 * Registers the result match phase view model with Koin, built by a factory given scope and
 * parameters.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import de.fennotix.matches.result_match_phase.ResultMatchPhaseVM

internal val resultMatchPhaseModule = module {
    viewModel { ResultMatchPhaseViewModelFactory()(this, it) }
}
