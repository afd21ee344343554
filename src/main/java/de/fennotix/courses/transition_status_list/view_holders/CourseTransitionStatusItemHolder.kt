/*
 * Holds the status text and root layout of one transition-status row so
 * CourseTransitionStatusItemModel can bind into them.
 */
package de.fennotix.courses.transition_status_list.view_holders

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.courses.R

class CourseTransitionStatusItemHolder: EpoxyHolder() {

    lateinit var tvStatus: TextView
    lateinit var clRoot: ConstraintLayout

    /**
     * Epoxy calls this once for each inflated row, before any bind.
     */
    override fun bindView(itemView: View) {
        tvStatus = itemView.findViewById(R.id.tvStatus)
        clRoot = itemView.findViewById(R.id.clRoot)
    }

}
