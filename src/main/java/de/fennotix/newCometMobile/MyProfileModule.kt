/*
 * Koin module providing MyProfileVM, with its two dependencies looked up by type.
 */
package de.fennotix.newCometMobile

import de.fennotix.settings.my_profile.MyProfileVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val myProfileModule = module {
    viewModel { MyProfileVM(get(), get()) }
}
