/*
 * Fills one payment-method row: the root takes the click listener, and the title and check icon
 * take the text and drawable set by the caller.
 */
package play.store.view_holder

import android.view.View

import com.airbnb.epoxy.EpoxyModelWithHolder

import play.store.store.R

abstract class CheckoutPaymentMethodItemModel: EpoxyModelWithHolder<CheckoutPaymentMethodItemHolder>() {

    /**
     * Starts as the unchecked radio icon; callers pass another drawable id to mark the row
     * selected.
     */
    var checkImageId: Int = R.drawable.ic_baseline_radio_button_unchecked

    var title: String = ""
    var onClick: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.holder_checkout_payment_method_item

    override fun bind(holder: CheckoutPaymentMethodItemHolder) {
        super.bind(holder)
        // A null listener replaces any listener left from an earlier bind.
        holder.clRoot.setOnClickListener(onClick)
        holder.tvTitle.text = title
        holder.ivCheck.setImageResource(checkImageId)
    }

}
