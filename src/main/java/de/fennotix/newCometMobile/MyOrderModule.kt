/*
 * Registers with Koin a factory that builds MyOrdersVM for injection into screens.
 */
package de.fennotix.newCometMobile

import de.fennotix.settings.my_orders.MyOrdersVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val myOrderModule = module {
    viewModel { MyOrdersVM(get(), get(), get()) }
}
