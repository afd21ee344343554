/*
 * Describes one value-list row for Epoxy. It inflates holder_value_item and binds a click
 * listener, a label and an optional icon onto an EventItemHolder. Epoxy's processor generates
 * EventItemModel_ from this class, and the eventItem extension exposes its builder.
 */
package com.fennotix.eav_android.value_list.view_holders

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.fennotix.eav_android.R
import com.renvifen.app_common.extensions.loadImageSrc

@EpoxyModelClass(layout = R.layout.holder_value_item)
abstract class EventItemModel : EpoxyModelWithHolder<EventItemHolder>() {
    @EpoxyAttribute
    lateinit var onItemClick: View.OnClickListener

    @EpoxyAttribute
    var event: String = ""

    /**
     * A value of -1 means no icon, so bind clears the image instead of loading one.
     */
    @EpoxyAttribute
    var eventIcon: Int = -1

    override fun bind(holder: EventItemHolder) {
        super.bind(holder)

        holder.run {
            clRoot.setOnClickListener(onItemClick)
            tvLabel.text = event

            // Clearing the image matters because a recycled holder can still show the icon of a
            // previous row.
            if (eventIcon != -1) {
                ivImage.loadImageSrc(eventIcon)
            } else ivImage.setImageDrawable(null)
        }
    }
}
