/*
 * Koin module that registers MatchOfficialsVM, whose two constructor arguments Koin resolves by
 * their inferred types.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.match_officials.MatchOfficialsVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val matchesOfficialModule = module {

    viewModel {
        MatchOfficialsVM(get(), get())
    }

}
