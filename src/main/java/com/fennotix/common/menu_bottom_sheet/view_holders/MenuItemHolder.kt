/*
 * Holds the three views of one menu row. They are looked up once, when Epoxy binds the holder to
 * an inflated row, so models can set them without repeated lookups.
 */
package com.fennotix.common.menu_bottom_sheet.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import com.fennotix.common.R

class MenuItemHolder : EpoxyHolder() {
    lateinit var tvName : TextView
    lateinit var clRoot: ConstraintLayout
    lateinit var ivArrow: ImageView

    /**
     * Every id must exist in the row layout, or assigning null to these non-null properties
     * throws.
     */
    override fun bindView(itemView: View) {
        tvName = itemView.findViewById(R.id.tvName)
        clRoot = itemView.findViewById(R.id.clRoot)
        ivArrow = itemView.findViewById(R.id.ivArrow)
    }
}
