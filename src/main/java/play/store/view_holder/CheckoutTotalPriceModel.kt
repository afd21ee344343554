/*
 * Fills the price summary from four strings and hides each line whose string is empty, so absent
 * charges take no space. The total price line stays visible whatever its value.
 */
package play.store.view_holder

import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyModelWithHolder

import play.store.store.R

abstract class CheckoutTotalPriceModel: EpoxyModelWithHolder<CheckoutTotalPriceHolder>() {

    /**
     * An empty string marks the line as absent; all four start empty.
     */
    var basePrice: String = ""
    var taxTotal: String = ""
    var transactionFee: String = ""
    var totalPrice: String = ""

    override fun getDefaultLayout(): Int = R.layout.holder_checkout_total_price

    override fun bind(holder: CheckoutTotalPriceHolder) {
        super.bind(holder)
        holder.tvBasePrice.text = basePrice
        holder.tvTaxTotal.text = taxTotal
        holder.tvTransactionFee.text = transactionFee
        holder.tvTotalPrice.text = totalPrice

        // Setting isVisible to false sets GONE, so a hidden line leaves no gap; each value and its
        // label use the same test so they hide together.
        holder.tvBasePrice.isVisible = basePrice.isNotEmpty()
        holder.tvBasePriceLabel.isVisible = basePrice.isNotEmpty()
        holder.tvTaxTotal.isVisible = taxTotal.isNotEmpty()
        holder.tvTaxTotalLabel.isVisible = taxTotal.isNotEmpty()
        // Transaction fee does not count here: base "10" with tax "" keeps the separator, while
        // both empty hides it even if a fee is shown.
        holder.vSeparator.isVisible = taxTotal.isNotEmpty() || basePrice.isNotEmpty()
        holder.tvTransactionFee.isVisible = transactionFee.isNotEmpty()
        holder.tvTransactionFeeLabel.isVisible = transactionFee.isNotEmpty()
    }

}
