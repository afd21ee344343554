/*
 * Describes one cart item row for Epoxy; the annotation processor builds the concrete model from
 * this abstract class and its attributes.
 */
package play.store.view_holder

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import play.store.store.R

@EpoxyModelClass
abstract class CartItemModel : EpoxyModelWithHolder<CartItemHolder>() {
    @EpoxyAttribute
    var onClick: View.OnClickListener? = null
    @EpoxyAttribute
    var price: String = ""
    @EpoxyAttribute
    var title: String = ""
    @EpoxyAttribute
    var recipient: String = ""
    @EpoxyAttribute
    var priceDescription: String = ""

    override fun getDefaultLayout() = R.layout.holder_cart_item

    override fun bind(holder: CartItemHolder) {
        super.bind(holder)
        // Only the remove icon is clickable, and a null onClick clears any listener left from a
        // reused row.
        holder.ivRemoveCart.setOnClickListener(onClick)
        holder.tvPrice.text = price
        holder.tvTitle.text = title
        holder.tvRecipient.text = recipient
        // priceDescription is shown in the tvAssigned view.
        holder.tvAssigned.text = priceDescription
    }
}
