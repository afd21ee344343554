/*
 * Binds a pricing row from string attributes. Title, price and quantity always get their text.
 * Each validity date is shown or collapsed by its own flag, and both flags default to false.
 */
package play.store.view_holder

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import play.store.store.R

@EpoxyModelClass(layout = R.layout.holder_single_price)
abstract class SinglePricingModel : EpoxyModelWithHolder<SinglePricingHolder>() {
    @EpoxyAttribute
    var title = ""

    @EpoxyAttribute
    var price = ""

    @EpoxyAttribute
    var validFrom = ""

    @EpoxyAttribute
    var validTo = ""

    @EpoxyAttribute
    var validFromVisible = false

    @EpoxyAttribute
    var validToVisible = false

    @EpoxyAttribute
    var quantity = ""

    override fun getDefaultLayout(): Int = R.layout.holder_single_price

    override fun bind(holder: SinglePricingHolder) {
        super.bind(holder)
        holder.tvTitle.text = title
        holder.tvPrice.text = price
        holder.tvQuantity.text = quantity
        // Visibility and text are set apart, so validFrom is hidden whenever validFromVisible is
        // false, though its text is still assigned.
        holder.tvValidFrom.visibility = if(validFromVisible) View.VISIBLE else View.GONE
        holder.tvValidFrom.text = validFrom
        // Same rule for validTo: with validToVisible at its default of false, the view stays GONE
        // whatever validTo holds.
        holder.tvValidTo.visibility = if(validToVisible) View.VISIBLE else View.GONE
        holder.tvValidTo.text = validTo
    }
}
