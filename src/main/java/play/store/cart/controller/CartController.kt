/*
 * Turns a list of AdapterItem rows into Epoxy models, one per recognised row, picking the model
 * class by the row's type string. The item and checkout rows forward clicks to the CartListener
 * held by the controller.
 */
package play.store.cart.controller

import com.airbnb.epoxy.TypedEpoxyController
import play.store.view_holder.CartItemModel_
import play.store.view_holder.CartLabelModel_
import play.store.view_holder.CartPriceModel_
import play.store.view_holder.CheckOutModel_

class CartController(
    val listener: CartListener
) : TypedEpoxyController<List<AdapterItem>>() {

    override fun buildModels(data: List<AdapterItem>?) {
        // A null list builds no models.
        data?.forEach {
            // A row whose type matches none of the four constants adds no model and is skipped
            // silently.
            when (it.type) {
                TYPE_LABEL -> add(CartLabelModel_().apply {
                    // The model id joins the type and the numeric id, so TYPE_LABEL with id 3
                    // gives "TYPE_LABEL3" and rows of different kinds that share an id stay
                    // distinct.
                    id(it.type + it.id)
                    title(it.title)
                })
                TYPE_CART_ITEM -> add(CartItemModel_().apply {
                    id(it.type + it.id)
                    title(it.title)
                    price(it.price)
                    recipient(it.recipient)
                    priceDescription(it.priceDescription)
                    // The last lambda argument is the adapter position, which is passed on as is
                    // rather than the row's id.
                    onClick { _, _, _, i -> this@CartController.listener.onRemoveClick(i) }
                })
                TYPE_PRICE -> add(CartPriceModel_().apply {
                    id(it.type + it.id)
                    price(it.price)
                })
                TYPE_CHECK_OUT -> add(CheckOutModel_().apply {
                    id(it.type + it.id)
                    onClick { _, _, _, i -> this@CartController.listener.onCheckoutClick(i) }
                })
            }
        }
    }
}
