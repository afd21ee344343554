/*
 * Declares a Koin module producing SingleMatchInfoVM from three dependencies looked up by type.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.single_match_info.SingleMatchInfoVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val singleMatchInfoModule = module {

    viewModel { SingleMatchInfoVM(get(), get(), get()) }
}
