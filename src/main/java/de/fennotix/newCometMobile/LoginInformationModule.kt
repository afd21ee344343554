/*
 * Koin module whose view-model definition hands its scope and parameters to a new
 * LoginInformationVmFactory.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val loginInformationModule = module {
    viewModel { LoginInformationVmFactory()(this, it) }
}
