/*
 * Builds NewsGuidesVM for Koin by resolving the one unqualified SettingsInteractor from the
 * requesting scope; any definition parameters passed at injection time are ignored.
 */
package de.fennotix.newCometMobile

import com.renvifen.api_common.interactors.settings.SettingsInteractor
import de.fennotix.settings.news_guides.NewsGuidesVM
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NewsGuidesVmFactory : (Scope, DefinitionParameters) -> NewsGuidesVM {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NewsGuidesVM {
        return NewsGuidesVM(
            settingsInteractor = scope.get(clazz = SettingsInteractor::class, qualifier = null, parameters = null)
        )
    }
}
