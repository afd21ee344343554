/*
 * Koin module that registers LicenceListVM creation through a new LicenceListVmFactory.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val licencesModule = module {
    viewModel { LicenceListVmFactory()(this, it) }
}
