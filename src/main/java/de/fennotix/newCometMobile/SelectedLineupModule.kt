/*
 * Registers SelectedLineupVM with Koin, resolving both constructor arguments by type on each
 * creation.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import de.fennotix.matches.selected_lineup.SelectedLineupVM

internal val selectedLineupModule = module {
  viewModel { SelectedLineupVM(get(), get()) }
}
