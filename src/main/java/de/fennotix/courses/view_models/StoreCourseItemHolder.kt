/*
 * Caches the child views of one store course row so that StoreCourseItemModel.bind can set texts,
 * images, click listeners and background without searching the view tree on every bind. Epoxy
 * calls bindView with the inflated row before the model binds.
 */
package de.fennotix.courses.view_models

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.courses.R

class StoreCourseItemHolder : EpoxyHolder() {
    lateinit var rlRoot: ConstraintLayout
    lateinit var clCartButton: ConstraintLayout
    lateinit var ivProduct: ImageView
    lateinit var ivCart: ImageView
    lateinit var tvAssignedToYou: TextView
    lateinit var tvType: TextView
    lateinit var tvTitle: TextView
    lateinit var tvPrice: TextView
    lateinit var tvMerchant: TextView
    /**
     * Every lateinit field must be assigned here before the model reads it, since reading one
     * earlier throws. Each id must exist in holder_course_store_item, the layout the model
     * inflates.
     */
    override fun bindView(itemView: View) {
        clCartButton = itemView.findViewById(R.id.clCartButton)
        ivProduct = itemView.findViewById(R.id.ivProduct)
        ivCart = itemView.findViewById(R.id.ivCart)
        tvAssignedToYou = itemView.findViewById(R.id.tvAssignedToYou)
        tvType = itemView.findViewById(R.id.tvType)
        tvTitle = itemView.findViewById(R.id.tvTitle)
        tvPrice = itemView.findViewById(R.id.tvPrice)
        tvMerchant = itemView.findViewById(R.id.tvMerchant)
        rlRoot = itemView.findViewById(R.id.rlRoot)
    }
}
