/*
 * A Koin module whose only content is what NewsGuidesVmDefinition registers.
 */
package de.fennotix.newCometMobile

import org.koin.dsl.module

/**
 * News & Guides (NewsGuidesVM), the one settings view model without a module of its own.
 */
internal val settingsModule = module {
    NewsGuidesVmDefinition(this)
}
