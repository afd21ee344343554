/*
 * Epoxy model for a weekday label cell in the calendar grid. It inflates holder_calendar_label,
 * and bind writes dayName into the holder's only TextView on every bind.
 */
package de.fennotix.calendar.calendar_container.view_holders

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.fennotix.calendar.R

abstract class CalendarDayLabelModel : EpoxyModelWithHolder<CalendarDayLabelHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.holder_calendar_label
    }

    @EpoxyAttribute
    var dayName : String = ""

    override fun bind(holder: CalendarDayLabelHolder) {
        super.bind(holder)
        holder.tvDayName.text = dayName
    }

}
