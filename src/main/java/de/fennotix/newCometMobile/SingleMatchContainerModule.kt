/*
 * Declares a Koin module for SingleMatchContainerVM, with two dependencies resolved from the Koin
 * graph.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.single_match_container.SingleMatchContainerVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val singleMatchContainerModule = module {

    viewModel { SingleMatchContainerVM(get(), get()) }
}
