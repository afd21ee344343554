/*
 * Epoxy model for a cart label row: the title attribute is written into CartLabelHolder's title
 * view each time the row is bound.
 */
package play.store.view_holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import play.store.store.R

@EpoxyModelClass
abstract class CartLabelModel : EpoxyModelWithHolder<CartLabelHolder>() {
    @EpoxyAttribute
    var title: String = ""

    override fun getDefaultLayout() = R.layout.holder_cart_label

    override fun bind(holder: CartLabelHolder) {
        super.bind(holder)
        holder.tvTitle.text = title
    }
}
