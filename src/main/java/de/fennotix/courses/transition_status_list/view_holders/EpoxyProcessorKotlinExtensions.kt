/*
 * Adds a CourseTransitionStatusItemModel_ to the collector after running the caller's builder
 * block on it.
 */
package de.fennotix.courses.transition_status_list.view_holders

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.courseTransitionStatusItem(modelInitializer: CourseTransitionStatusItemModelBuilder.() -> Unit) {
  add(CourseTransitionStatusItemModel_().apply(modelInitializer))
}
