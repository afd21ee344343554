/*
 * Koin module that registers MenageMatchPhaseVM, with its two constructor arguments resolved by
 * type through get().
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.menage_match_phases.MenageMatchPhaseVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val menageMatchPhaseModule = module {

    viewModel {
        MenageMatchPhaseVM(get(), get())
    }

}
