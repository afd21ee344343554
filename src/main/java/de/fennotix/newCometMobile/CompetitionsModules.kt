/*
 * Wraps each competition, calendar and availability screen's definitions in its own Koin module.
 * The first four hand the new module to a definition function, and the calendar two pass a
 * ModuleDeclaration value, so loading a module is what registers its screen.
 */
package de.fennotix.newCometMobile

import de.fennotix.availability.availability_container.AvailabilityContainerVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val competitionsContainerModule = module {
    CompetitionsContainerModuleDefinition(this)
}

internal val competitionListModule = module {
    CompetitionListModuleDefinition(this)
}

internal val singleCompetitionContainerModule = module {
    SingleCompetitionContainerVmDefinition(this)
}

internal val singleCompetitionModule = module {
    SingleCompetitionVmDefinition(this)
}

internal val calendarContainerModule = module(moduleDeclaration = CalendarContainerModule)

internal val calendarItemModule = module(moduleDeclaration = CalendarItemModule)

/** The unavailability form; no definition of it exists elsewhere: built from its constructor. */
internal val availabilityContainerModule = module {
    viewModel { AvailabilityContainerVM(get(), get(), get()) }
}
