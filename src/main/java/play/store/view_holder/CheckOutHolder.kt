/*
 * Holds the checkout row's text view and root layout, looked up once in bindView; CheckOutModel
 * uses the root as the tap target.
 */
package play.store.view_holder

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder

import play.store.store.R

class CheckOutHolder : EpoxyHolder() {
    lateinit var tvCheckout: TextView
    lateinit var clRoot: ConstraintLayout

    override fun bindView(itemView: View) {
        tvCheckout = itemView.findViewById(R.id.tvCheckout)
        clRoot = itemView.findViewById(R.id.clRoot)
    }
}
