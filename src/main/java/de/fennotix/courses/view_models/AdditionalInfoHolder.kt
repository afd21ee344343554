/*
 * Caches the views of one additional-info row when Epoxy inflates it, so AdditionalInfoModel.bind
 * can write into them without further lookups. Several fields point at views whose ids carry other
 * names. The mapping in bindView, not the field name, decides where each text appears.
 */
package de.fennotix.courses.view_models

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.courses.R

class AdditionalInfoHolder: EpoxyHolder() {

    lateinit var tvInfo: TextView
    lateinit var tvInfoLabel: TextView
    lateinit var tvManagers: TextView
    lateinit var tvManagerLabel: TextView
    lateinit var tvDuration: TextView
    lateinit var tvStatus: TextView
    lateinit var tvOrganisation: TextView
    lateinit var tvType: TextView
    lateinit var ivArrow: ImageView
    lateinit var ivInfo: ImageView
    lateinit var ivManager: ImageView
    lateinit var tvFirst: TextView
    lateinit var tvSecond: TextView

    override fun bindView(itemView: View) {
        // The manager views come from the survey ids ivSurvey, tvSurveyLabel and tvSurvey.
        ivManager = itemView.findViewById(R.id.ivSurvey)
        ivInfo = itemView.findViewById(R.id.ivInfo)
        ivArrow = itemView.findViewById(R.id.ivArrow)
        tvInfoLabel = itemView.findViewById(R.id.tvInfoLabel)
        // tvType reads R.id.tvStatus, tvOrganisation reads R.id.tvSeats, tvStatus reads
        // R.id.tvDate and tvDuration reads R.id.tvMode.
        tvType = itemView.findViewById(R.id.tvStatus)
        tvOrganisation = itemView.findViewById(R.id.tvSeats)
        tvStatus = itemView.findViewById(R.id.tvDate)
        tvDuration = itemView.findViewById(R.id.tvMode)
        tvManagerLabel = itemView.findViewById(R.id.tvSurveyLabel)
        tvManagers = itemView.findViewById(R.id.tvSurvey)
        tvInfo = itemView.findViewById(R.id.tvInfo)
        tvFirst = itemView.findViewById(R.id.tvFirst)
        tvSecond = itemView.findViewById(R.id.tvSecond)
    }
}
