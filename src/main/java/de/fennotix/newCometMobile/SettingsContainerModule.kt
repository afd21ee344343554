/*
 * Wraps SettingsContainerVmDefinition, applied to the new module, as a loadable Koin module.
 */
package de.fennotix.newCometMobile

import org.koin.dsl.module

internal val settingsContainerModule = module {
    SettingsContainerVmDefinition(this)
}
