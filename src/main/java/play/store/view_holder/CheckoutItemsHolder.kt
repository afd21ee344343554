/*
 * Caches the seven text views of one checkout item row for CheckoutItemsModel to fill. They are
 * the label, recipient, base and special discounts, tax, total and the clickable total-price
 * label.
 */
package play.store.view_holder

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import play.store.store.R

class CheckoutItemsHolder : EpoxyHolder() {
    lateinit var tvLabel: TextView
    lateinit var tvRecipient: TextView
    lateinit var tvBaseDiscount: TextView
    lateinit var tvTax: TextView
    lateinit var tvSpecialDiscount: TextView
    lateinit var tvTotal: TextView
    lateinit var tvTotalPriceLabel: TextView

    /**
     * Called with the inflated row to fill each lateinit field. Any bind that runs before this
     * would throw on the first field it reads.
     */
    override fun bindView(itemView: View) {
        tvLabel = itemView.findViewById(R.id.tvLabel)
        tvRecipient = itemView.findViewById(R.id.tvRecipient)
        tvBaseDiscount = itemView.findViewById(R.id.tvBaseDiscount)
        tvSpecialDiscount = itemView.findViewById(R.id.tvSpecialDiscount)
        tvTax = itemView.findViewById(R.id.tvTax)
        tvTotal = itemView.findViewById(R.id.tvTotal)
        tvTotalPriceLabel = itemView.findViewById(R.id.tvTotalPriceLabel)
    }

}
