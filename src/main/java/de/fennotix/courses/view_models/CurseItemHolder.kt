/*
 * Caches the views of one course row so CurseItemModel.bind can write to them without searching
 * the layout again. Epoxy calls bindView once for each holder it creates. Every lateinit field
 * stays unset until then, and reading one earlier throws UninitializedPropertyAccessException.
 */
package de.fennotix.courses.view_models

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.courses.R

class CurseItemHolder : EpoxyHolder() {
    lateinit var clRoot: ConstraintLayout
    /**
     * Container that CurseItemModel shows or hides as one block, depending on whether both a
     * colour and a status are present.
     */
    lateinit var rlStatus: ConstraintLayout
    lateinit var tvItemName: TextView
    lateinit var tvDescription: TextView
    lateinit var tvType: TextView
    lateinit var tvOrganisation: TextView
    lateinit var tvDate: TextView
    lateinit var tvStatus: TextView
    lateinit var ivChip: ImageView

    override fun bindView(itemView: View) {
        clRoot = itemView.findViewById(R.id.clRoot)
        rlStatus = itemView.findViewById(R.id.rlStatus)
        tvItemName = itemView.findViewById(R.id.tvItemName)
        tvDescription = itemView.findViewById(R.id.tvDescription)
        tvType = itemView.findViewById(R.id.tvType)
        tvOrganisation = itemView.findViewById(R.id.tvOrganisation)
        tvDate = itemView.findViewById(R.id.tvDate)
        tvStatus = itemView.findViewById(R.id.tvStatus)
        ivChip = itemView.findViewById(R.id.ivChip)
    }
}
