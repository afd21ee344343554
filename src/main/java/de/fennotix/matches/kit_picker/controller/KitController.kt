/*
 * Turns a list of AdapterItem into one Epoxy model per item and passes taps on to a KitListener.
 * Each setData call rebuilds all the models, and a tap reports the tapped model's type and adapter
 * position.
 */
package de.fennotix.matches.kit_picker.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.matches.kit_picker.view_holder.SingleKitModel_

class KitController(private val listener: KitListener) :
    TypedEpoxyController<List<AdapterItem>>() {
    override fun buildModels(data: List<AdapterItem>?) {
        // Null data builds no models, which leaves the list empty.
        data?.forEach {
            add(
                SingleKitModel_()
                    .id(it.id.toString() + it.type)
                    .imageSVG(it.imageSVG)
                    .selected(it.selected)
                    .label(it.text)
                    .type(it.type)
                    .onItemClick { model, _, _, position ->
                        listener.onItemClick(
                            model.type,
                            position
                        )
                    }
            )
        }
    }
}
