/*
 * Creates QuickPayInteractorImpl for Koin, passing a scoped dependency and the Android context
 * registered with Koin.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.quick_pay.QuickPayInteractor
import com.renvifen.api_common.interactors.quick_pay.QuickPayInteractorImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QuickPayInteractorFactory : Function2<Scope, DefinitionParameters, QuickPayInteractor> {

    /**
     * Argument order matters: the resolved dependency comes first, then the context, matching the
     * constructor's positions.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): QuickPayInteractor = QuickPayInteractorImpl(
        scope.get(),
        scope.androidContext()
    )
}
