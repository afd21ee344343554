/*
 * Shows a header row with label as its title and price beside it; all three values are attributes,
 * so a change to any one makes Epoxy bind the row again.
 */
package play.store.view_holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import play.store.store.R

@EpoxyModelClass
abstract class CheckoutTitleModel: EpoxyModelWithHolder<CheckoutTitleHolder>() {

    @EpoxyAttribute
    var price: String = ""
    @EpoxyAttribute
    var name: String = ""
    @EpoxyAttribute
    var label: String = ""

    override fun getDefaultLayout(): Int = R.layout.holder_checkout_title

    override fun bind(holder: CheckoutTitleHolder) {
        super.bind(holder)
        holder.tvTitle.text = label
        // An empty price leaves the view visible but showing no text.
        holder.tvPrice.text = price
    }

}
