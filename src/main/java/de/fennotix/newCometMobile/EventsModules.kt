/*
 * Each val is a Koin module whose body hands itself to one definition function, so listing these
 * modules at startup registers those definitions; nothing else is declared here.
 */
package de.fennotix.newCometMobile

import org.koin.dsl.module

// Module forms of the definitions of the event lists, the club events, the comment types and the
// form pickers (value list, file picker).
val eventListModule = module { EventListDefinition(this) }
val singleClubEventsModule = module { SingleClubEventsVmDefinition(this) }
val clubEventListModule = module { ClubEventListModuleDefinition(this) }
val componentTypeListenerModule = module { ComponentTypeListenerModuleDefinition(this) }
val eavModule = module { EavDefinition(this) }
val filePickerModule = module { FilePickerDefinition(this) }
