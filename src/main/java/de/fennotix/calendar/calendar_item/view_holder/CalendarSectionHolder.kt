/*
 * Epoxy holder that looks up the section title TextView once in bindView for CalendarSectionModel.
 */
package de.fennotix.calendar.calendar_item.view_holder

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.calendar.R

class CalendarSectionHolder : EpoxyHolder() {

    lateinit var tvTitle: TextView
    override fun bindView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tvTitle)
    }
}
