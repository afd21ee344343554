/*
 * Epoxy model for a section header. bind writes the title attribute into the holder's TextView,
 * and the row layout is holder_news_section_title.
 */
package de.fennotix.calendar.calendar_item.view_holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.fennotix.calendar.R

@EpoxyModelClass
abstract class CalendarSectionModel : EpoxyModelWithHolder<CalendarSectionHolder>() {

    @EpoxyAttribute
    var title: String = ""

    override fun getDefaultLayout(): Int = R.layout.holder_news_section_title

    override fun bind(holder: CalendarSectionHolder) {
        super.bind(holder)

        holder.tvTitle.text = title
    }
}
