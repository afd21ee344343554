/*
 * Describes the extended checkout title row for an Epoxy list. Its attributes carry two label and
 * amount text pairs and two visibility flags. bind copies them onto the views cached by
 * CheckoutExtendedTitleHolder.
 */
package play.store.view_holder

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import play.store.store.R

@EpoxyModelClass
abstract class CheckoutExtendedTitleModel : EpoxyModelWithHolder<CheckoutExtendedTitleHolder>() {
    @EpoxyAttribute
    var toBePaidLabel = ""

    @EpoxyAttribute
    var toBePaidAmount = ""

    @EpoxyAttribute
    var partiallyPaidLabel = ""

    @EpoxyAttribute
    var partiallyPaidAmount = ""

    @EpoxyAttribute
    var paidVisible = false
    @EpoxyAttribute
    var partiallyPaidVisible = false

    override fun getDefaultLayout(): Int = R.layout.holder_checkout_extended_title

    /**
     * Sets every text and visibility on each call, so a recycled holder never shows an earlier
     * row's values. Each flag controls its label and amount together. For example, paidVisible =
     * false hides both to-be-paid views with GONE, which frees their space.
     */
    override fun bind(holder: CheckoutExtendedTitleHolder) {
        super.bind(holder)
        with(holder) {
            tvPartiallyPaid.text = partiallyPaidLabel
            tvPartiallyPaidAmount.text = partiallyPaidAmount
            tvToBePaid.text = toBePaidLabel
            tvToBePaidAmount.text = toBePaidAmount
            tvToBePaid.visibility = if (paidVisible) View.VISIBLE else View.GONE
            tvToBePaidAmount.visibility = if (paidVisible) View.VISIBLE else View.GONE
            tvPartiallyPaid.visibility = if (partiallyPaidVisible) View.VISIBLE else View.GONE
            tvPartiallyPaidAmount.visibility = if (partiallyPaidVisible) View.VISIBLE else View.GONE
        }
    }
}
