/*
 * Creates RequestLinkInteractorImpl for Koin from a redirect URL held in resources and a scoped
 * dependency.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.request_link.RequestLinkInteractor
import com.renvifen.api_common.interactors.request_link.RequestLinkInteractorImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RequestLinkInteractorFactory :
    Function2<Scope, DefinitionParameters, RequestLinkInteractor> {

    /**
     * linkUrl is read from the registered context's resources each time this runs, and named
     * arguments pin each value to its slot.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RequestLinkInteractor =
        RequestLinkInteractorImpl(
            redirectUrl = scope.androidContext().resources.getString(R.string.linkUrl),
            restInterface = scope.get()
        )
}
