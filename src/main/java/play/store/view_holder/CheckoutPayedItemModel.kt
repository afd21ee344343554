/*
 * Epoxy model for that payment row. bind copies the paymentOption, time and amount attributes into
 * the name, date-time and price views. All three are plain strings, shown as given and empty by
 * default.
 */
package play.store.view_holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import play.store.store.R

@EpoxyModelClass
abstract class CheckoutPayedItemModel : EpoxyModelWithHolder<CheckoutPayedItemHolder>() {
    @EpoxyAttribute
    var paymentOption = ""

    @EpoxyAttribute
    var time = ""

    @EpoxyAttribute
    var amount = ""

    override fun getDefaultLayout(): Int = R.layout.holder_checkout_payed_item

    override fun bind(holder: CheckoutPayedItemHolder) {
        super.bind(holder)
        holder.apply {
            tvName.text = paymentOption
            tvDateTime.text = time
            tvPrice.text = amount
        }
    }
}
