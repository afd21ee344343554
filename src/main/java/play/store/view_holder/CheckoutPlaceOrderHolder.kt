/*
 * Holds the place-order button text view, found once in bindView before any bind reads it.
 */
package play.store.view_holder

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import play.store.store.R

class CheckoutPlaceOrderHolder: EpoxyHolder() {

    lateinit var tvButton: TextView

    override fun bindView(itemView: View) {
        tvButton = itemView.findViewById(R.id.tvButton)
    }
}
