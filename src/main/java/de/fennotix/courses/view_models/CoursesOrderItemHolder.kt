/*
 * Caches eleven views of one row, three of them ConstraintLayout containers and the rest text and
 * image views, so a model bound to this holder can fill them without repeated lookups.
 */
package de.fennotix.courses.view_models

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.courses.R

class CoursesOrderItemHolder : EpoxyHolder() {
    /**
     * holder properties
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
    lateinit var clRoot: ConstraintLayout
    lateinit var clHeader: ConstraintLayout

    /**
     * Epoxy calls this once for each created row view; every field must be assigned here, because
     * reading a lateinit field before assignment throws, and each id must exist in the row's
     * layout.
     */
    override fun bindView(itemView: View) {
        /**
         * binding components
         */
        ivChip = itemView.findViewById(R.id.ivChip)
        clItems = itemView.findViewById(R.id.clItems)
        tvName = itemView.findViewById(R.id.tvName)
        tvItemName = itemView.findViewById(R.id.tvItemName)
        tvDateTime = itemView.findViewById(R.id.tvDateTime)
        tvStatus = itemView.findViewById(R.id.tvStatus)
        tvPrice = itemView.findViewById(R.id.tvPrice)
        tvMember = itemView.findViewById(R.id.tvMember)
        tvWorkspace = itemView.findViewById(R.id.tvWorkspace)
        clRoot = itemView.findViewById(R.id.clRoot)
        clHeader = itemView.findViewById(R.id.clHeader)
    }
}
