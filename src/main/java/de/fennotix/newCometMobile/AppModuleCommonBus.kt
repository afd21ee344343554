package de.fennotix.newCometMobile

import com.renvifen.app_common.bus.CommonBus
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// region - Common Bus
internal val AppModuleCommonBus: Scope.(DefinitionParameters) -> CommonBus = {
    CommonBus()
}
