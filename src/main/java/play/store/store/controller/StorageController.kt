/*
 * Turns a list of AdapterItems into Epoxy store models and sends each row's click and add/delete
 * taps to a StorageListener, passing the row position.
 */
package play.store.store.controller

import com.airbnb.epoxy.TypedEpoxyController

import play.store.view_holder.StoreItemModel_

class StorageController(val listener: StorageListener) : TypedEpoxyController<List<AdapterItem>>() {

    override fun buildModels(data: List<AdapterItem>?) {

        data?.forEach {
            // Only TYPE_CART_ITEM rows get a model, and StoreVM indexes its list by adapter
            // position. createItems only produces this type, so positions and list indices line
            // up.
            if (it.type == TYPE_CART_ITEM) {
                StoreItemModel_()
                        .id(it.id)
                        .productUrl(it.productUrl)
                        .cartRes(it.cartRes)
                        .assignedToYou(it.assignedToYou)
                        .itemType(it.itemType)
                        .title(it.title)
                        .price(it.price)
                        .backgroundSrc(it.backgroundSrc)
                        .onClick { _, _, _, position -> listener.onItemClick(position) }
                        .onAddDeleteClick { _, _, _, position -> listener.onAddDeleteClick(position) }
                        .spanSizeOverride { _, _, _ -> 1 }
                        .addTo(this)
            }
        }

    }
}

/**
 * Row type that StorageController renders, matching the literal that createItems assigns.
 */
const val TYPE_CART_ITEM = "TYPE_CART_ITEM"
