/*
 * Caches the views of one order row, so MyOrderItemModel.bind can set them without looking them up
 * again. Epoxy calls bindView when it creates the holder. That call resolves each view by ID from
 * the inflated holder_my_order_item layout and stores it in the lateinit fields below.
 */
package de.fennotix.settings.view_models

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.settings.R

class MyOrderItemHolder: EpoxyHolder() {
    /**
     * Each lookup must find its ID in the layout, because the result is assigned to a non-null
     * field. A missing view therefore fails here with a NullPointerException.
     */
    override fun bindView(itemView: View) {

        (itemView.findViewById<ImageView>(R.id.ivChip)).let { ivChip = it }
        (itemView.findViewById<ConstraintLayout>(R.id.clItems)).let { clItems = it }
        (itemView.findViewById<TextView>(R.id.tvName)).let { tvName = it }
        (itemView.findViewById<TextView>(R.id.tvItemName)).let { tvItemName = it }
        (itemView.findViewById<TextView>(R.id.tvDateTime)).let { tvDateTime = it }
        (itemView.findViewById<TextView>(R.id.tvStatus)).let { tvStatus = it }
        (itemView.findViewById<TextView>(R.id.tvPrice)).let { tvPrice = it }
        (itemView.findViewById<TextView>(R.id.tvMember)).let { tvMember = it }
        (itemView.findViewById<TextView>(R.id.tvWorkspace)).let { tvWorkspace = it }
        (itemView.findViewById<ConstraintLayout>(R.id.clRoot)).let { clRoot = it }
        (itemView.findViewById<ConstraintLayout>(R.id.clHeader)).let { clHeader = it }
    }
    /**
     * None of these fields is set until bindView has run, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ivChip: ImageView
    lateinit var clItems: ConstraintLayout
    lateinit var tvName: TextView
    lateinit var tvItemName: TextView
    lateinit var tvDateTime: TextView
    lateinit var tvStatus: TextView
    lateinit var tvPrice: TextView
    lateinit var tvMember: TextView
    lateinit var tvWorkspace: TextView
    /**
     * clRoot receives the row click. clHeader is shown or hidden through the model's showHeader
     * flag.
     */
    lateinit var clRoot: ConstraintLayout
    lateinit var clHeader: ConstraintLayout
}
