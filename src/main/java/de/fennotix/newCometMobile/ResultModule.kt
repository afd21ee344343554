/*
 * Registers ResultVM with Koin, resolving its three constructor arguments by type.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import de.fennotix.matches.result.ResultVM

internal val resultModule = module {
  viewModel { ResultVM(get(), get(), get()) }
}
