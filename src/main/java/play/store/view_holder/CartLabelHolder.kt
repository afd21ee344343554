/*
 * Holds the title view of a cart label row, found once in bindView for CartLabelModel to fill.
 */
package play.store.view_holder

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import play.store.store.R

class CartLabelHolder : EpoxyHolder() {
    lateinit var tvTitle: TextView

    override fun bindView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tvTitle)
    }
}
