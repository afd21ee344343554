/*
 * Caches the views of one course item: the title, date and status texts, the status chip icon, and
 * the diploma and certificate sections, each with a label, a status icon and a progress bar.
 * ProfileCoursesModel.bind writes to these views on each bind.
 */
package de.fennotix.settings.view_models

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.settings.R

class ProfileCoursesHolder : EpoxyHolder() {

    lateinit var tvTitle : TextView
    lateinit var tvDate : TextView
    lateinit var tvStatus : TextView
    lateinit var ivStatus : ImageView
    lateinit var tvDiploma : TextView
    lateinit var tvCertificate : TextView
    lateinit var ivCertificateStatus : ImageView
    lateinit var ivDiplomaStatus : ImageView
    lateinit var pbDiploma : ProgressBar
    lateinit var pbCertificate : ProgressBar
    /**
     * The rl-prefixed fields are typed ConstraintLayout, so the layout must use that class for
     * these ids, or the assignment fails with a cast error.
     */
    lateinit var rlDiploma : ConstraintLayout
    lateinit var rlCertificate : ConstraintLayout
    lateinit var rlStatus : ConstraintLayout
    lateinit var clRoot : ConstraintLayout

    /**
     * Runs once per created view, before bind.
     */
    override fun bindView(itemView: View) {
        // The title is read from tvItemName, not from an id named tvTitle.
        tvTitle = itemView.findViewById(R.id.tvItemName)
        tvDate = itemView.findViewById(R.id.tvDate)
        tvStatus = itemView.findViewById(R.id.tvStatus)
        tvDiploma = itemView.findViewById(R.id.tvDiploma)
        tvCertificate = itemView.findViewById(R.id.tvCertificate)
        ivStatus = itemView.findViewById(R.id.ivStatus)
        ivCertificateStatus = itemView.findViewById(R.id.ivCertificateStatus)
        ivDiplomaStatus = itemView.findViewById(R.id.ivDiplomaStatus)
        pbDiploma = itemView.findViewById(R.id.pbDiploma)
        pbCertificate = itemView.findViewById(R.id.pbCertificate)
        rlDiploma = itemView.findViewById(R.id.rlDiploma)
        rlCertificate = itemView.findViewById(R.id.rlCertificate)
        rlStatus = itemView.findViewById(R.id.rlStatus)
        clRoot = itemView.findViewById(R.id.clRoot)
    }
}
