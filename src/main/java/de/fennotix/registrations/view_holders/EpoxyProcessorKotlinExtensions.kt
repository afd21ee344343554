/*
 * Adds a RegistrationItemModel_ set up by the builder block to the collector.
 */
package de.fennotix.registrations.view_holders

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.registrationItem(modelInitializer: RegistrationItemModelBuilder.() -> Unit) {
  add(RegistrationItemModel_().apply(modelInitializer))
}
