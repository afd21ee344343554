/*
 * Epoxy model for a checkout section label. Its one attribute, label, is written into the holder's
 * title view on every bind and defaults to an empty string.
 */
package play.store.view_holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import play.store.store.R

@EpoxyModelClass
abstract class CheckoutLabelModel : EpoxyModelWithHolder<CheckoutLabelHolder>() {
    @EpoxyAttribute
    var label = ""

    override fun getDefaultLayout(): Int = R.layout.holder_checkout_label

    override fun bind(holder: CheckoutLabelHolder) {
        super.bind(holder)
        holder.apply {
            tvTitle.text = label
        }
    }
}
