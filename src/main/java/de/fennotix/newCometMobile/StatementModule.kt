/*
 * Registers a Koin module that builds StatementVM from the container's ValidatorInteractor and
 * RxBus when a ViewModel owner requests it.
 */
package de.fennotix.newCometMobile

import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.validators.ValidatorInteractor
import de.fennotix.matches.statement.StatementVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val statementModule = module {

    viewModel {
        StatementVM(
            get<ValidatorInteractor>(),
            get<RxBus>()
        )
    }
}
