/*
 * Koin module that creates NumberPickerVM, resolving both dependencies by type when requested.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.number_picker.NumberPickerVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val numberPickerModule = module {
    viewModel { NumberPickerVM(get(), get()) }
}
