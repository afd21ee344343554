/*
 * Holds the price summary views: a value and a label for base price, tax and transaction fee, plus
 * the total and a separator. Each is looked up once in bindView, and the model shows or hides each
 * value together with its label.
 */
package play.store.view_holder

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import play.store.store.R

class CheckoutTotalPriceHolder : EpoxyHolder() {

    lateinit var tvBasePrice: TextView
    lateinit var tvBasePriceLabel: TextView
    lateinit var tvTaxTotal: TextView
    lateinit var tvTaxTotalLabel: TextView
    lateinit var tvTransactionFee: TextView
    lateinit var tvTransactionFeeLabel: TextView
    /**
     * The total has no label view here, and the model never hides it.
     */
    lateinit var tvTotalPrice: TextView
    /**
     * Shown by the model only when base price or tax is present.
     */
    lateinit var vSeparator: View

    override fun bindView(itemView: View) {
        tvBasePrice = itemView.findViewById(R.id.tvBasePrice)
        tvTaxTotal = itemView.findViewById(R.id.tvTaxTotal)
        tvBasePriceLabel = itemView.findViewById(R.id.tvBasePriceLabel)
        tvTaxTotalLabel = itemView.findViewById(R.id.tvTaxTotalLabel)
        tvTransactionFee = itemView.findViewById(R.id.tvTransactionFee)
        tvTransactionFeeLabel = itemView.findViewById(R.id.tvTransactionFeeLabel)
        tvTotalPrice = itemView.findViewById(R.id.tvTotalPrice)
        vSeparator = itemView.findViewById(R.id.vSeparator)
    }
}
