/*
 * Koin module that registers MatchPhaseVM creation through a new MarchPhaseVmFactory.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val marchPhaseBottomSheetModule = module {
    viewModel { MarchPhaseVmFactory()(this, it) }
}
