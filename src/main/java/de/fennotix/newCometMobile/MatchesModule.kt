/*
 * Koin module that registers MatchesVM, getting its four constructor arguments from other
 * definitions by type.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.matches.MatchesVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val matchesModule = module {

    viewModel {
        MatchesVM(get(), get(), get(), get())
    }

}
