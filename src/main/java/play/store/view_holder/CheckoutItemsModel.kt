/*
 * Epoxy model for one checkout item row. Plain string fields hold the label, recipient, discounts,
 * tax and total. bind writes them into CheckoutItemsHolder and collapses optional amounts that are
 * empty.
 */
package play.store.view_holder

import android.view.View

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import play.store.store.R

@EpoxyModelClass
abstract class CheckoutItemsModel : EpoxyModelWithHolder<CheckoutItemsHolder>() {
    /**
     * Set on the total-price label at each bind. A null value clears a listener left by an earlier
     * binding of the same holder.
     */
    var onClick: View.OnClickListener? = null

    var label = ""
    var visible = false
    var recipient = ""
    var baseDiscount = ""
    var specialDiscount = ""
    var tax = ""
    var total = ""

    override fun getDefaultLayout(): Int = R.layout.holder_checkout_item

    override fun bind(holder: CheckoutItemsHolder) {
        super.bind(holder)
        holder.apply {
            tvTotalPriceLabel.setOnClickListener(onClick)
            tvLabel.text = label
            tvRecipient.text = recipient
            tvBaseDiscount.text = baseDiscount
            tvSpecialDiscount.text = specialDiscount
            tvTax.text = tax
            tvTotal.text = total
            // An optional amount is shown only when its string is non-empty. For example, tax = ""
            // sets the tax view to GONE, removing the line and its space.
            tvSpecialDiscount.visibility = if (specialDiscount.isNotEmpty()) View.VISIBLE else View.GONE
            // INVISIBLE, unlike GONE, keeps the label's space, so the row keeps its layout
            // whichever way visible is set.
            tvTotalPriceLabel.visibility = if (visible.not()) View.INVISIBLE else View.VISIBLE
            tvBaseDiscount.visibility = if (baseDiscount.isNotEmpty()) View.VISIBLE else View.GONE
            tvTax.visibility = if (tax.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
