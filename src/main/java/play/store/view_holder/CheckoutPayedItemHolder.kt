/*
 * Caches the name, date-time and price text views of a checkout row that shows a payment option
 * with its time and amount.
 */
package play.store.view_holder

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import play.store.store.R

class CheckoutPayedItemHolder : EpoxyHolder() {
    lateinit var tvName: TextView
    lateinit var tvDateTime: TextView
    lateinit var tvPrice: TextView

    override fun bindView(itemView: View) {
        tvName = itemView.findViewById(R.id.tvName)
        tvDateTime = itemView.findViewById(R.id.tvDateTime)
        tvPrice = itemView.findViewById(R.id.tvPrice)
    }
}
