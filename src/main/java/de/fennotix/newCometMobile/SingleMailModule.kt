/*
 * Declares a Koin module for SingleMailVM, whose five get() calls are resolved by type when it is
 * created.
 */
package de.fennotix.newCometMobile

import com.fennotix.my_mailbox.single_mail.SingleMailVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val singleMailModule = module {

    viewModel { SingleMailVM(get(), get(), get(), get(), get()) }
}
