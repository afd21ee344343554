package de.fennotix.newCometMobile

import com.renvifen.app_common.AppCache
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// region - App Cache
internal val AppModuleAppCache: Scope.(DefinitionParameters) -> AppCache = {
    AppCache()
}
