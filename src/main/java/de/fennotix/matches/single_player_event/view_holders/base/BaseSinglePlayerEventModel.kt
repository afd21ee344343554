/*
 * Fills one single-player event row. bind copies title, subtitle, image resource and time onto the
 * views a BaseSinglePlayerHolder subclass resolved in bindView, and gives the root layout the
 * click listener.
 */
package de.fennotix.matches.single_player_event.view_holders.base

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.setImageSrc

abstract class BaseSinglePlayerEventModel<T : BaseSinglePlayerHolder> :
    EpoxyModelWithHolder<T>() {

    @EpoxyAttribute
    var title: String = ""
    @EpoxyAttribute
    var subtitle: String = ""
    @EpoxyAttribute
    var eventImage: Int = -1
    @EpoxyAttribute
    var time: String = ""

    /**
     * Null leaves the row without a click handler.
     */
    @EpoxyAttribute
    @JvmField var onItemClick: View.OnClickListener? = null

    override fun bind(holder: T) {
        super.bind(holder)

        holder.clRoot.setOnClickListener(onItemClick)

        holder.tvName.text = title
        holder.tvRole.text = subtitle
        holder.ivEvent.setImageSrc(eventImage)
        holder.tvTime.text = time

        // Visibility is set on every bind, in both directions, so a recycled holder hidden by an
        // earlier empty row shows again once its text is non-empty.
        holder.tvName.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        holder.tvRole.visibility = if (subtitle.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
