package de.fennotix.newCometMobile

import com.fennotix.my_mailbox.my_mailbox_contaner.MyMailBoxContainerVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Registers the mailbox container view model, which reads the member's e-mail list.
 */
internal val myMailBoxContainerModule = module {

    viewModel {
        MyMailBoxContainerVM(get())
    }

}
