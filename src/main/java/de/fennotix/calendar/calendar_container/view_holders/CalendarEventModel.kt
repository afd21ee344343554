/*
 * Shows one calendar event row: Epoxy inflates holder_calendar_event, and bind copies title and
 * description into the holder's text views and sets the root's click listener.
 */
package de.fennotix.calendar.calendar_container.view_holders

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.fennotix.calendar.R

@EpoxyModelClass(layout = R.layout.holder_calendar_event)
abstract class CalendarEventModel : EpoxyModelWithHolder<CalendarEventHolder>() {

    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    var description: String = ""

    @EpoxyAttribute
    var eventId: Long = -1

    @EpoxyAttribute
    var type: Int = -1

    @EpoxyAttribute
    @JvmField var onRootClick: View.OnClickListener? = null


    /**
     * Calls super first, then sets every shown view, so a recycled holder keeps nothing from an
     * earlier event.
     */
    override fun bind(holder: CalendarEventHolder) {
        super.bind(holder)

        // A null onRootClick leaves the row without a click handler.
        holder.rlRoot.setOnClickListener(onRootClick)
        holder.tvTitle.text = title
        holder.tvDescription.text = description
    }
}
