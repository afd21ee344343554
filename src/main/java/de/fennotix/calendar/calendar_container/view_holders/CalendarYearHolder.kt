/*
 * Holds the year row's title TextView; bindView must run before any model reads tvTitle, because
 * the field is lateinit.
 */
package de.fennotix.calendar.calendar_container.view_holders

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.calendar.R

class CalendarYearHolder : EpoxyHolder() {

    lateinit var tvTitle: TextView

    override fun bindView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tvTitle)
    }
}
