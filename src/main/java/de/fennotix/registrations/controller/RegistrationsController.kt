/*
 * Turns a list of registration rows into Epoxy item models, copying display fields and routing
 * each row's clicks to the listener by position.
 */
package de.fennotix.registrations.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.registrations.view_holders.RegistrationItemModel_

class RegistrationsController(val listener: RegistrationsListener) :
    TypedEpoxyController<List<AdapterItem>>() {


    /**
     * A null list builds no models, and each item's id keeps its model stable across rebuilds.
     */
    override fun buildModels(data: List<AdapterItem>?) {
        data?.forEach {
            RegistrationItemModel_().apply {
                id(it.id)
                title(it.title)
                description(it.description)
                date(it.date)
                price(it.price)
                status(it.status)
                action(it.action)
                imageUrl(it.imageUrl)
                delete(it.isDelete)
                chipColor(it.chipColor)
                // One model is added per item, so the position matches the item's index in the
                // data list.
                onClick { _, _, _, position ->
                    this@RegistrationsController.listener.onClick(position)
                }

                onAddToCartClick { _, _, _, pos ->
                    this@RegistrationsController.listener.addToCartClick(pos)
                }

                // The complete-order button reports through onActionClick.
                onCompleteOrderClick { _, _, _, pos ->
                    this@RegistrationsController.listener.onActionClick(pos)
                }
            }.addTo(this)

        }
    }
}
