/*
 * Describes one Epoxy row: its attributes hold the strings, flags and click listeners, and bind
 * copies them onto the ApplicationHolder views of the layout from getDefaultLayout. A recycled
 * holder may still show an earlier row, so bind sets each view's text and visibility on every
 * call, including the default values.
 */
package de.fennotix.courses.view_models

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.fennotix.courses.R

abstract class ApplicationModel : EpoxyModelWithHolder<ApplicationHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.holder_application
    }

    /**
     * binding model data to the holder widgets
     */
    override fun bind(holder: ApplicationHolder) {
        super.bind(holder)
        /**
         * click listeners
         */
        holder.tvButton.setOnClickListener(onButtonClick)
        holder.tvSurvey.setOnClickListener(onSurveyClick)
        holder.tvSurveyLabel.setOnClickListener(onSurveyClick)
        holder.ivSurvey.setOnClickListener(onSurveyClick)

        holder.tvSurvey.visibility = if (visibleSurvey) View.VISIBLE else View.GONE
        holder.tvSurveyLabel.visibility = if (visibleSurvey) View.VISIBLE else View.GONE
        holder.ivSurvey.visibility = if (visibleSurvey) View.VISIBLE else View.GONE
        holder.tvStatus.text = status
        holder.tvSeats.text = seats
        // INVISIBLE rather than GONE keeps the seats block's space, so an empty seats string does
        // not shift the rest of the row; the info views instead collapse fully when info is empty.
        holder.clSeats.visibility = if (seats.isEmpty()) View.INVISIBLE else View.VISIBLE
        holder.tvDate.text = period
        holder.tvMode.text = mode
        holder.tvInfoLabel.text = info
        holder.tvInfoLabel.visibility = if (info.isNotEmpty()) View.VISIBLE else View.GONE
        holder.ivInfo.visibility = if (info.isNotEmpty()) View.VISIBLE else View.GONE
        holder.tvButton.text = buttonLabel
        holder.tvStatus.text = status
        holder.tvButton.visibility = if (visibleButton) View.VISIBLE else View.GONE
    }

    /**
     * model properties
     */
    @EpoxyAttribute
    var onButtonClick: View.OnClickListener? = null

    @EpoxyAttribute
    var onSurveyClick: View.OnClickListener? = null

    @EpoxyAttribute
    var status: String = ""

    @EpoxyAttribute
    var buttonLabel: String = ""

    @EpoxyAttribute
    var seats: String = ""

    @EpoxyAttribute
    var period: String = ""

    @EpoxyAttribute
    var mode: String = ""

    @EpoxyAttribute
    var info: String = ""

    /**
     * With the defaults, the button shows and the survey views stay hidden until the caller sets
     * these flags.
     */
    @EpoxyAttribute
    var visibleButton: Boolean = true

    @EpoxyAttribute
    var visibleSurvey: Boolean = false
}
