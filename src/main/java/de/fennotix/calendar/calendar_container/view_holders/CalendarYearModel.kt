/*
 * Shows a year heading: Epoxy inflates holder_calendar_year with a CalendarYearHolder, and bind
 * writes the title attribute, empty by default, into its tvTitle view.
 */
package de.fennotix.calendar.calendar_container.view_holders

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.fennotix.calendar.R

@EpoxyModelClass(layout = R.layout.holder_calendar_year)
abstract class CalendarYearModel : EpoxyModelWithHolder<CalendarYearHolder>() {

    @EpoxyAttribute
    var title: String = ""

    override fun bind(holder: CalendarYearHolder) {
        super.bind(holder)

        holder.tvTitle.text = title
    }
}
