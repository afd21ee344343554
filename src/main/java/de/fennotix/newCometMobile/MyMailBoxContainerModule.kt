package de.fennotix.newCometMobile

import com.fennotix.my_mailbox.my_mailbox_contaner.MyMailBoxContainerVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Registers the mailbox container view model; applied as a lambda inside a Koin module block.
 */
internal val myMailBoxContainerModule: Module.() -> Unit = {

    viewModel {
        MyMailBoxContainerVM(get())
    }

}
