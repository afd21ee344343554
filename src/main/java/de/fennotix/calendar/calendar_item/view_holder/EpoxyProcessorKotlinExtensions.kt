/*
 * Kotlin DSL helpers for Epoxy controllers. Each creates the matching Model_ class, runs the
 * caller's initializer on it through its builder interface, and adds it to the collector.
 */
package de.fennotix.calendar.calendar_item.view_holder

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.availabilityItem(modelInitializer: AvailabilityItemModelBuilder.() -> Unit) {
    add(
        AvailabilityItemModel_().apply { modelInitializer() }
    )
}
fun ModelCollector.calendarSection(modelInitializer: CalendarSectionModelBuilder.() -> Unit) {
    add(
        CalendarSectionModel_().apply { modelInitializer() }
    )
}
