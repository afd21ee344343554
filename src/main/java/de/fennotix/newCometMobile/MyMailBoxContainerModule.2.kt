package de.fennotix.newCometMobile

import com.fennotix.my_mailbox.my_mailbox_contaner.MyMailBoxContainerVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module; the view model takes no arguments, so nothing else must be registered for it.
 */
val myMailBoxContainerModule = module {
    viewModel { MyMailBoxContainerVM() }
}
