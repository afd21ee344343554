/*
 * Declares a Koin module that builds SingleLineupPlayerVM, resolving its three constructor
 * arguments by type.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.single_lineup_player.SingleLineupPlayerVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val singleLineupPlayerModule = module {

    viewModel { SingleLineupPlayerVM(get(), get(), get()) }
}
