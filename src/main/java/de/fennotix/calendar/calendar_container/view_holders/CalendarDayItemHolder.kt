/*
 * Holds the views of one calendar day cell so CalendarDayItemModel.bind can fill them without
 * looking them up again. Epoxy calls bindView once for each created view, and bind later writes
 * the day number, background, opacity and event dots into these fields. Reading any of these
 * lateinit fields before bindView has run throws.
 */
package de.fennotix.calendar.calendar_container.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.calendar.R

class CalendarDayItemHolder : EpoxyHolder() {

    /**
     * tvDayNumber and tvSelectedNumber both carry the day number, and bind shows only one of them,
     * chosen by currentDate.
     */
    lateinit var tvDayNumber : TextView
    lateinit var tvSelectedNumber : TextView
    lateinit var clRoot : ConstraintLayout
    lateinit var llTop: LinearLayout
    lateinit var llBottom: LinearLayout
    /**
     * p1 to p8 are the eight event dot slots, filled in list order by bind.
     */
    lateinit var p1: ImageView
    lateinit var p2: ImageView
    lateinit var p3: ImageView
    lateinit var p4: ImageView
    lateinit var p5: ImageView
    lateinit var p6: ImageView
    lateinit var p7: ImageView
    lateinit var p8: ImageView

    override fun bindView(itemView: View) {
        tvDayNumber   = itemView.findViewById(R.id.tvDayNumber)
        tvSelectedNumber   = itemView.findViewById(R.id.tvSelectedNumber)
        clRoot = itemView.findViewById(R.id.clRoot)
        llTop = itemView.findViewById(R.id.llTop)
        llBottom = itemView.findViewById(R.id.llBottom)
        p1 = itemView.findViewById(R.id.p1)
        p2 = itemView.findViewById(R.id.p2)
        p3 = itemView.findViewById(R.id.p3)
        p4 = itemView.findViewById(R.id.p4)
        p5 = itemView.findViewById(R.id.p5)
        p6 = itemView.findViewById(R.id.p6)
        p7 = itemView.findViewById(R.id.p7)
        p8 = itemView.findViewById(R.id.p8)
    }
}
