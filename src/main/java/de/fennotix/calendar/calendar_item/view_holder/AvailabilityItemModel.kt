/*
 * Epoxy model for one availability row. The model's attributes are set from outside, and bind then
 * copies them onto the views kept by AvailabilityItemHolder, inflated from holder_availability.
 */
package de.fennotix.calendar.calendar_item.view_holder

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.fennotix.calendar.R

@EpoxyModelClass
abstract class AvailabilityItemModel : EpoxyModelWithHolder<AvailabilityItemHolder>() {

    @EpoxyAttribute
    var time: String = ""

    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    var subtitle: String = ""

    @EpoxyAttribute
    @DrawableRes
    var chipBackground: Int = R.drawable.blue_eyes_rounded

    @EpoxyAttribute
    @JvmField var onRootClick: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.holder_availability

    override fun bind(holder: AvailabilityItemHolder) {
        super.bind(holder)

        // A null onRootClick leaves the row without a click handler.
        holder.clRoot.setOnClickListener(onRootClick)

        with(holder) {
            tvTime.text = time

            tvTitle.text = title
            // A title of only spaces is hidden because the check is isNotBlank.
            tvTitle.visibility = if (title.isNotBlank()) View.VISIBLE else View.GONE

            tvSubtitle.text = subtitle

            // The chip drawable is set even when the time view ends up hidden below.
            tvTime.background = ContextCompat.getDrawable(clRoot.context, chipBackground)

            // Unlike the title, this uses isNotEmpty, so a time of "  " stays visible as a blank
            // chip.
            tvTime.visibility = if (time.isNotEmpty()) View.VISIBLE else View.GONE
        }

    }
}
