/*
 * Epoxy model for a price row: the price string is shown exactly as given, with no number
 * formatting, each time the row is bound.
 */
package play.store.view_holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import play.store.store.R

@EpoxyModelClass
abstract class CartPriceModel : EpoxyModelWithHolder<CartPriceHolder>() {
    @EpoxyAttribute
    var price: String = ""

    override fun getDefaultLayout() = R.layout.holder_cart_price

    override fun bind(holder: CartPriceHolder) {
        super.bind(holder)
        holder.tvPrice.text = price
    }
}
