/*
 * Binds the place-order button from three attributes: click listener, label and enabled state,
 * which Epoxy compares to decide when the row must be bound again.
 */
package play.store.view_holder

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import play.store.store.R

@EpoxyModelClass
abstract class CheckoutPlaceOrderModel: EpoxyModelWithHolder<CheckoutPlaceOrderHolder>() {

    @EpoxyAttribute
    var onClick: View.OnClickListener? = null
    @EpoxyAttribute
    var label: String = ""
    @EpoxyAttribute
    var checked: Boolean = false

    override fun getDefaultLayout(): Int = R.layout.holder_checkout_place_order

    override fun bind(holder: CheckoutPlaceOrderHolder) {
        super.bind(holder)
        holder.tvButton.setOnClickListener(onClick)
        // The button is disabled while checked is false, its default, so taps do not reach onClick
        // until a caller sets it true.
        holder.tvButton.isEnabled = checked
        holder.tvButton.text = label
    }

}
