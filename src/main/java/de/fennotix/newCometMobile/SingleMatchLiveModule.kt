/*
 * Declares singleMatchLiveModule, whose only definition is a Koin ViewModel factory for
 * CommentListVM with two dependencies.
 */
package de.fennotix.newCometMobile

import de.fennotix.matches.comment_list.CommentListVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val singleMatchLiveModule = module {

    viewModel { CommentListVM(get(), get()) }
}
