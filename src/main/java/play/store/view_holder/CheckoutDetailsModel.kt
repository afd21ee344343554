/*
 * Epoxy model for a checkout details row with three text attributes, each copied into the matching
 * CheckoutDetailsHolder view when bound.
 */
package play.store.view_holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import play.store.store.R

@EpoxyModelClass
abstract class CheckoutDetailsModel : EpoxyModelWithHolder<CheckoutDetailsHolder>() {
    @EpoxyAttribute
    var label: String = ""
    @EpoxyAttribute
    var name: String = ""
    @EpoxyAttribute
    var mail: String = ""

    override fun getDefaultLayout() = R.layout.holder_checkout_details

    override fun bind(holder: CheckoutDetailsHolder) {
        super.bind(holder)
        holder.tvLabel.text = label
        // The name attribute is shown in the merchant name view.
        holder.tvMerchantName.text = name
        holder.tvMail.text = mail
    }
}
