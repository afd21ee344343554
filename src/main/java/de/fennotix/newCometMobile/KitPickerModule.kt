/*
 * Koin module whose view-model definition hands its scope and parameters to a new
 * KitPickerVmFactory.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val kitPickerModule = module {
    viewModel { KitPickerVmFactory()(this, it) }
}
