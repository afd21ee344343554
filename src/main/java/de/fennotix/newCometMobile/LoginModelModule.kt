/*
 * Koin module, named loginModel, that registers LoginVM creation through a new
 * LoginModelVmFactory.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val loginModel = module {
    viewModel { LoginModelVmFactory()(this, it) }
}
