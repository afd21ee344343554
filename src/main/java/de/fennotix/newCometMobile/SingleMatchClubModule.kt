/*
 * Declares a Koin module supplying SingleMatchClubVM, whose four dependencies Koin looks up by
 * type.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.single_match_club.SingleMatchClubVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val singleMatchClubModule = module {

    viewModel { SingleMatchClubVM(get(), get(), get(), get()) }
}
