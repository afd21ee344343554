/*
 * Caches the views of one licence row so LicenceItemModel.bind can set them without repeated
 * lookups. Epoxy calls bindView when it creates the holder, and every lateinit field is assigned
 * there, so reading one earlier throws UninitializedPropertyAccessException.
 */
package com.rentanex.licences.views_models

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.comet.licences.R

class LicenceItemHolder : EpoxyHolder() {
    lateinit var tvTitle: TextView
    lateinit var clRoot: ConstraintLayout
    lateinit var tvDate: TextView
    lateinit var tvStatus: TextView
    lateinit var tvDiploma: TextView
    lateinit var ivStatus: ImageView
    lateinit var ivDiplomaStatus: ImageView
    lateinit var pbDiploma: ProgressBar
    lateinit var rlDiploma: ConstraintLayout
    lateinit var rlStatus: ConstraintLayout

    /**
     * The view types are inferred from the fields. clRoot receives the row click and rlDiploma
     * receives the PDF download click in LicenceItemModel.bind.
     */
    protected override fun bindView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tvItemName)
        tvDate = itemView.findViewById(R.id.tvDate)
        tvStatus = itemView.findViewById(R.id.tvStatus)
        tvDiploma = itemView.findViewById(R.id.tvDiploma)
        ivStatus = itemView.findViewById(R.id.ivStatus)
        ivDiplomaStatus = itemView.findViewById(R.id.ivDiplomaStatus)
        pbDiploma = itemView.findViewById(R.id.pbDiploma)
        rlDiploma = itemView.findViewById(R.id.rlDiploma)
        rlStatus = itemView.findViewById(R.id.rlStatus)
        clRoot = itemView.findViewById(R.id.clRoot)
    }
}
