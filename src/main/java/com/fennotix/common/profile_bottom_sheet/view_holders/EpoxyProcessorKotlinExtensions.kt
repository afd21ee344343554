/*
 * Lets a ModelCollector build and add a ProfileModel_ that is configured by a builder lambda.
 */
package com.fennotix.common.profile_bottom_sheet.view_holders

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.profile(modelInitializer: ProfileModelBuilder.() -> Unit) {
  add(ProfileModel_().apply(modelInitializer))
}
