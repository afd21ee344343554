/*
 * Registers SelectClubOfficialsVM with Koin, resolving both constructor arguments by type when a
 * view model is requested.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import de.fennotix.matches.select_club_officials.SelectClubOfficialsVM

internal val selectClubOfficialsModule = module {
  viewModel { SelectClubOfficialsVM(get(), get()) }
}
