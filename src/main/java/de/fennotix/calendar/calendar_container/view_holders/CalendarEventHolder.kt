/*
 * Holds the title, description and root views of one calendar event row, looked up once when Epoxy
 * calls bindView.
 */
package de.fennotix.calendar.calendar_container.view_holders

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.calendar.R

class CalendarEventHolder : EpoxyHolder() {

    lateinit var tvTitle : TextView
    lateinit var tvDescription : TextView
    lateinit var rlRoot : ConstraintLayout

    override fun bindView(itemView: View) {
        tvTitle         = itemView.findViewById(R.id.tvTitle)
        tvDescription   = itemView.findViewById(R.id.tvDescription)
        // rlRoot is found through R.id.clRoot, so the layout must use that id for its root
        // ConstraintLayout.
        rlRoot          = itemView.findViewById(R.id.clRoot)
    }

}
