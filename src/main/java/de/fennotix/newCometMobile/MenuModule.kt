/*
 * Koin module that registers the bottom-sheet MenuVM, injecting its three constructor arguments by
 * type.
 */
package de.fennotix.newCometMobile

import com.fennotix.common.menu_bottom_sheet.MenuVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val menuModule = module {

    viewModel {
        MenuVM(get(), get(), get())
    }

}
