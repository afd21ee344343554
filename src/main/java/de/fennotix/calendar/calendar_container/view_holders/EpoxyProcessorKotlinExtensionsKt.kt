/*
 * Kotlin builder helpers for adding Epoxy models inside a ModelCollector, such as a controller's
 * buildModels: each creates the generated underscore model, runs the caller's block on it, then
 * adds it.
 */
@file:JvmName("EpoxyProcessorKotlinExtensionsKt")

package de.fennotix.calendar.calendar_container.view_holders

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.calendarDayItem(modelInitializer: CalendarDayItemModelBuilder.() -> Unit) {
    add(CalendarDayItemModel_().apply(modelInitializer))
}
inline fun ModelCollector.calendarDayLabel(modelInitializer: CalendarDayLabelModelBuilder.() -> Unit) {
    add(CalendarDayLabelModel_().apply(modelInitializer))
}
inline fun ModelCollector.calendarEvent(modelInitializer: CalendarEventModelBuilder.() -> Unit) {
    add(CalendarEventModel_().apply(modelInitializer))
}
inline fun ModelCollector.calendarYear(modelInitializer: CalendarYearModelBuilder.() -> Unit) {
    add(CalendarYearModel_().apply(modelInitializer))
}
