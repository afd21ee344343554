/*
 * Holds the five text views of a pricing row so SinglePricingModel can fill them on bind. They are
 * found once in bindView, and since all are lateinit, reading one earlier throws.
 */
package play.store.view_holder

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import play.store.store.R

class SinglePricingHolder : EpoxyHolder() {
    lateinit var tvTitle: TextView
    lateinit var tvPrice: TextView
    lateinit var tvValidFrom: TextView
    lateinit var tvValidTo: TextView
    lateinit var tvQuantity: TextView

    override fun bindView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tvTitle)
        tvPrice = itemView.findViewById(R.id.tvPrice)
        tvValidFrom = itemView.findViewById(R.id.tvValidFrom)
        tvValidTo = itemView.findViewById(R.id.tvValidTo)
        tvQuantity = itemView.findViewById(R.id.tvQuantity)
    }
}
