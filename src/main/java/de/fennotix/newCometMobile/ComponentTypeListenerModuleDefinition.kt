/*
 * Registers CommentTypeListVM as a Koin ViewModel, and CommentTypeListVMFactory builds each new
 * instance that is requested.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.comment_type.CommentTypeListVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object ComponentTypeListenerModuleDefinition : Function1<Module, Unit> {

    override fun invoke(module: Module) {
		module.viewModel<CommentTypeListVM>(definition = CommentTypeListVMFactory)
    }
}
