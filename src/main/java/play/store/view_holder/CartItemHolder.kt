/*
 * Caches the views of one cart item row so CartItemModel can fill them without repeated lookups.
 */
package play.store.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import play.store.store.R

class CartItemHolder : EpoxyHolder() {
    lateinit var tvPrice: TextView
    lateinit var tvTitle: TextView
    lateinit var tvRecipient: TextView
    lateinit var tvAssigned: TextView
    lateinit var ivRemoveCart: ImageView

    /**
     * Epoxy calls this once per inflated row; the lateinit fields throw if read before it runs.
     */
    override fun bindView(itemView: View) {
        tvPrice = itemView.findViewById(R.id.tvPrice)
        tvTitle = itemView.findViewById(R.id.tvTitle)
        tvRecipient = itemView.findViewById(R.id.tvRecipient)
        tvAssigned = itemView.findViewById(R.id.tvAssigned)
        ivRemoveCart = itemView.findViewById(R.id.ivRemoveCart)
    }
}
