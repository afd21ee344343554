/*
 * Holds the day-name TextView of a calendar label cell, looked up once when Epoxy calls bindView.
 */
package de.fennotix.calendar.calendar_container.view_holders

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.calendar.R

class CalendarDayLabelHolder : EpoxyHolder() {

    lateinit var tvDayName: TextView

    override fun bindView(itemView: View) {
        tvDayName = itemView.findViewById(R.id.tvDayName)
    }

}
