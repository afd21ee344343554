/*
 * Caches a row's title and action views once, so that each bind only sets their values.
 */
package de.fennotix.matches.menage_match_phases.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.matches.R

class MatchStatusHolder : EpoxyHolder() {
    lateinit var tvTitle: TextView
    lateinit var ivAction: ImageView


    /**
     * Both ids must exist in holder_match_status, because the lateinit fields are read in
     * MatchStatusModel.bind.
     */
    override fun bindView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tvTitle)
        ivAction = itemView.findViewById(R.id.ivAction)
    }
}
