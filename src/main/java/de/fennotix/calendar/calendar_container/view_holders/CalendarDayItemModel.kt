/*
 * Epoxy model for one calendar day cell, bound onto a CalendarDayItemHolder. bind wires the click
 * listener and shows the day number in one of two text views. It then picks a filled or outlined
 * background for selection and clears and refills up to eight event dots, each tinted by
 * colorDrawable from its DayEvent. Last, it sets the opacity of both event rows from action.
 */
package de.fennotix.calendar.calendar_container.view_holders

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.api_common.models.DayEvent

import de.fennotix.calendar.R

abstract class CalendarDayItemModel : EpoxyModelWithHolder<CalendarDayItemHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.holder_calendar_item
    }

    @EpoxyAttribute
    var dayNumber: String = ""

    @EpoxyAttribute
    var clickPayload: String = ""

    @EpoxyAttribute
    var selected = false

    @EpoxyAttribute
    var currentDate = false

    /**
     * Holds a color resource id, not a color value: bind resolves it with ContextCompat.getColor
     * and applies it only to tvDayNumber.
     */
    @EpoxyAttribute
    var textColor: Int = R.color.white

    @EpoxyAttribute
    var list: List<DayEvent> = ArrayList()

    @EpoxyAttribute
    var eventColor: String = ""

    @EpoxyAttribute
    var action: Int = 0

    @EpoxyAttribute
    var count: Int = 0

    @EpoxyAttribute
    var triggerChanges: Boolean = false

    @EpoxyAttribute
    lateinit var onRootClick: View.OnClickListener


    override fun bind(holder: CalendarDayItemHolder) {
        super.bind(holder)
        val context = holder.clRoot.context

        holder.clRoot.setOnClickListener(onRootClick)
        holder.tvDayNumber.text    = dayNumber
        holder.tvSelectedNumber.text    = dayNumber
        holder.tvDayNumber.setTextColor(ContextCompat.getColor(context, textColor))

        // With currentDate true, tvSelectedNumber shows and tvDayNumber is gone; otherwise it is
        // the reverse.
        holder.tvSelectedNumber.visibility  = if (currentDate) View.VISIBLE else View.GONE
        holder.tvDayNumber.visibility  = if (currentDate) View.GONE else View.VISIBLE
        if (selected) {
            holder.clRoot.setBackgroundResource(R.drawable.gray_filled_rectangle)
        } else {
            holder.clRoot.setBackgroundResource(R.drawable.rectangle_gray)
        }

        // Holders are reused across days, so every dot is cleared first. Without this, a day with
        // two events could still show dots left from an earlier day with five.
        holder.p1.setImageDrawable(null)
        holder.p2.setImageDrawable(null)
        holder.p3.setImageDrawable(null)
        holder.p4.setImageDrawable(null)
        holder.p5.setImageDrawable(null)
        holder.p6.setImageDrawable(null)
        holder.p7.setImageDrawable(null)
        holder.p8.setImageDrawable(null)

        // Only indices 0 to 7 map to a dot view, so events past the eighth match no branch and are
        // not drawn.
        for ((i, attending) in list.withIndex()) {
            when (i) {
                0 -> holder.p1.setImageDrawable(colorDrawable(holder.clRoot.context, attending))
                1 -> holder.p2.setImageDrawable(colorDrawable(holder.clRoot.context, attending))
                2 -> holder.p3.setImageDrawable(colorDrawable(holder.clRoot.context, attending))
                3 -> holder.p4.setImageDrawable(colorDrawable(holder.clRoot.context, attending))
                4 -> holder.p5.setImageDrawable(colorDrawable(holder.clRoot.context, attending))
                5 -> holder.p6.setImageDrawable(colorDrawable(holder.clRoot.context, attending))
                6 -> holder.p7.setImageDrawable(colorDrawable(holder.clRoot.context, attending))
                7 -> holder.p8.setImageDrawable(colorDrawable(holder.clRoot.context, attending))
            }
        }

        // Both rows end at the same opacity: action ACTION_OPEN (-1) gives 1, and any other value,
        // including the default 0, gives 0.3.
        holder.llTop.alpha = if (action != ACTION_OPEN) 0.3F else 1F
        holder.llBottom.alpha = if (action == ACTION_OPEN) 1F else 0.3F
    }

    // Event dot tint: the event's own color, yellow when it has a time, red brick otherwise
    fun colorDrawable(
        context: Context,
        attending: DayEvent
    ): Drawable {
        val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_yellow_circle)!!
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        // A non-empty color string wins, even when times are set. With no color but timeFrom or
        // timeTo set, the dot is yellow; with neither, it is red brick. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (!attending.color.isNullOrEmpty()) {
            DrawableCompat.setTint(wrappedDrawable, Color.parseColor(attending.color))
        } else if (!attending.timeFrom.isNullOrEmpty() ||
            !attending.timeTo.isNullOrEmpty()
        ) {
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.yellow))
        } else {
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.red_brick))
        }
        return drawable
    }

}
