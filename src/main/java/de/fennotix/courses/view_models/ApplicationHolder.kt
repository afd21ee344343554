/*
 * Holds references to the eleven views of one row. Epoxy calls bindView when the row view is
 * created, and it looks each view up once by id. ApplicationModel.bind can then set text,
 * visibility and click listeners on every rebind without searching the view tree again.
 */
package de.fennotix.courses.view_models

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.courses.R

class ApplicationHolder : EpoxyHolder() {
    /**
     * holder properties
     */
    lateinit var tvButton: TextView
    lateinit var tvSurvey: TextView
    lateinit var tvSurveyLabel: TextView
    lateinit var ivSurvey: ImageView
    lateinit var tvStatus: TextView
    lateinit var tvSeats: TextView
    lateinit var tvDate: TextView
    lateinit var tvMode: TextView
    lateinit var tvInfoLabel: TextView
    lateinit var clSeats: ConstraintLayout
    lateinit var ivInfo: ImageView

    /**
     * Each lateinit field stays unset until this runs, and reading one earlier throws, so every id
     * below must exist in the row layout.
     */
    override fun bindView(itemView: View) {
        /**
         * binding components
         */
        tvSurveyLabel = itemView.findViewById(R.id.tvSurveyLabel)
        ivInfo = itemView.findViewById(R.id.ivInfo)
        ivSurvey = itemView.findViewById(R.id.ivSurvey)
        tvSeats = itemView.findViewById(R.id.tvSeats)
        tvDate = itemView.findViewById(R.id.tvDate)
        tvMode = itemView.findViewById(R.id.tvMode)
        tvStatus = itemView.findViewById(R.id.tvStatus)
        tvSurvey = itemView.findViewById(R.id.tvSurvey)
        tvInfoLabel = itemView.findViewById(R.id.tvInfoLabel)
        tvButton = itemView.findViewById(R.id.tvButton)
        clSeats = itemView.findViewById(R.id.clSeats)
    }
}
