/*
 * Declares a Koin module with one view-model definition that builds AddEditCommentVM from four
 * dependencies looked up in the Koin graph.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.comments.CommentsInteractor
import com.renvifen.app_common.di.ContentResolver
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.validators.ValidatorInteractor
import de.fennotix.matches.add_edit_comment.AddEditCommentVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val AddEditCommentModuleBlock: Module.() -> Unit = {
    viewModel {
        // The arguments are positional, so their order must match the constructor. Any type not
        // registered in Koin makes this build fail.
        AddEditCommentVM(
            get<CommentsInteractor>(),
            get<ValidatorInteractor>(),
            get<ContentResolver>(),
            get<RxBus>()
        )
    }
}

val addEditCommentModule = module(moduleDeclaration = AddEditCommentModuleBlock)
