/*
 * Holds the price view of a cart price row, found once in bindView for CartPriceModel to fill.
 */
package play.store.view_holder

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import play.store.store.R

class CartPriceHolder : EpoxyHolder() {
    lateinit var tvPrice: TextView

    override fun bindView(itemView: View) {
        tvPrice = itemView.findViewById(R.id.tvPrice)
    }
}
