/*
 * Builds one Epoxy picker row per item, showing its name and selection state. Row clicks are
 * passed to the listener by adapter position. A null list builds no rows.
 */
package de.fennotix.matches.add_edit_event_picker.controller

import com.airbnb.epoxy.TypedEpoxyController

import de.fennotix.matches.add_edit_event_picker.view_holders.pickerItem

class AddEditEventPickerController(val listener: AddEditEventPickerListener) :
    TypedEpoxyController<List<AdapterItem>>() {
    override fun buildModels(data: List<AdapterItem>?) {
        data?.let {
            data.forEach { item ->
                pickerItem {
                    // The Epoxy id joins id and name as text, so id 5 with name A gives 5A.
                    id("${item.id}${item.name}")
                    name(item.name)
                    selected(item.selected)
                    onItemClick { _, _, _, position ->
                        this@AddEditEventPickerController.listener.onItemClick(position)
                    }
                }
            }
        }
    }
}
