/*
 * Lets Epoxy model-building code add a PickerItemModel_ configured with a builder block.
 */
package de.fennotix.matches.add_edit_event_picker.view_holders

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.pickerItem(modelInitializer: PickerItemModelBuilder.() -> Unit) {
    add(PickerItemModel_().apply(modelInitializer))
}
