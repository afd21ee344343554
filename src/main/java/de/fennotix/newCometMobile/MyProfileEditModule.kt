/*
 * Registers with Koin how to build MyProfileEditVM, where each get() is resolved by type.
 */
package de.fennotix.newCometMobile

import de.fennotix.settings.my_profile_edit.MyProfileEditVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val myProfileEditModule = module {
    viewModel { MyProfileEditVM(get(), get(), get()) }
}
