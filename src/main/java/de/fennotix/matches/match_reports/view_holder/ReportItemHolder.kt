/*
 * Holds a report row's title view and root layout. bindView looks them up once, so
 * ReportItemModel.bind can set the text and the click handling.
 */
package de.fennotix.matches.match_reports.view_holder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.matches.R

class ReportItemHolder : EpoxyHolder() {

    lateinit var clRoot: ConstraintLayout
    lateinit var tvTitle: TextView

    override fun bindView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tvTitle)
        clRoot = itemView.findViewById(R.id.clRoot)
    }
}
