package de.fennotix.newCometMobile

import android.content.res.Resources
import com.renvifen.app_common.providers.ResourceProvider
import com.renvifen.app_common.providers.ResourceProviderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// region - Resource Provider
internal val AppModuleResourceProvider: Scope.(DefinitionParameters) -> ResourceProvider = {
    ResourceProviderImpl(get<Resources>())
}
