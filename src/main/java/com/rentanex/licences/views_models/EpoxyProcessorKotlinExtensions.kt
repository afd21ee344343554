/*
 * Lets Epoxy model-building code add a configured licence row in one call.
 */
package com.rentanex.licences.views_models

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.licenceItem(modelInitializer: LicenceItemModelBuilder.() -> Unit){
    add(LicenceItemModel_().apply(modelInitializer))
}
