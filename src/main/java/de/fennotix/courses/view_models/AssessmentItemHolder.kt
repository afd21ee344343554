/*
 * Keeps the title and subtitle text views of one row, found once by id when Epoxy creates the row
 * view.
 */
package de.fennotix.courses.view_models

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.courses.R

class AssessmentItemHolder : EpoxyHolder() {
    lateinit var tvTitle: TextView
    lateinit var tvSubtitle: TextView

    override fun bindView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tvTitle)
        tvSubtitle = itemView.findViewById(R.id.tvSubtitle)
    }
}
