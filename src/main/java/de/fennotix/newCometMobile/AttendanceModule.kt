/*
 * Registers AttendenceVM as a Koin view model; its three arguments are resolved by type when the
 * sheet first asks.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.attendance.AttendenceVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The attendance sheet's view model: validator, match interactor and the bus it reports the saved
 * attendance on.
 */
val attendanceModule = module {
    viewModel { AttendenceVM(get(), get(), get()) }
}
