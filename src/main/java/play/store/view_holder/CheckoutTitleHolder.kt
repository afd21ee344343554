/*
 * Holds the title and price text views of the checkout header row, each assigned once in bindView
 * before bind reads it.
 */
package play.store.view_holder

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import play.store.store.R

class CheckoutTitleHolder : EpoxyHolder() {

    lateinit var tvTitle: TextView
    lateinit var tvPrice: TextView

    override fun bindView(itemView: View) {
        tvPrice = itemView.findViewById(R.id.tvPrice)
        tvTitle = itemView.findViewById(R.id.tvTitle)
    }
}
