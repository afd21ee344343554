/*
 * Keeps the row's root layout, label and icon views, looked up once per view, so EventItemModel
 * can bind them directly.
 */
package com.fennotix.eav_android.value_list.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import com.fennotix.eav_android.R

class EventItemHolder : EpoxyHolder() {
    lateinit var clRoot: ConstraintLayout
    lateinit var tvLabel: TextView
    lateinit var ivImage: ImageView

    /**
     * Epoxy calls this for each newly created row view. The lateinit fields stay unset until then,
     * and touching them earlier throws.
     */
    override fun bindView(itemView: View) {
        clRoot = itemView.findViewById(R.id.clRoot)
        tvLabel = itemView.findViewById(R.id.tvLabel)
        ivImage = itemView.findViewById(R.id.ivImage)
    }
}
