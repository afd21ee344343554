/*
 * Declares a Koin module that registers WebViewVM as a ViewModel built by WebViewVMFactory.
 */
package de.fennotix.newCometMobile

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import play.store.web_view.WebViewVM

internal object WebViewModuleDefinition : Function1<Module, Unit> {

    override fun invoke(module: Module) {
		module.viewModel<WebViewVM>(definition = WebViewVMFactory)
    }
}

/**
 * Loading checkoutWebViewModule into Koin applies the definition above, which makes WebViewVM
 * injectable.
 */
val checkoutWebViewModule = module(moduleDeclaration = WebViewModuleDefinition)
