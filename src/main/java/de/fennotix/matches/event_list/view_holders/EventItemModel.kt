/*
 * Describes one event row for Epoxy: it inflates holder_event_item and, on bind, sets the click
 * listener, label text and icon on the cached holder views.
 */
package de.fennotix.matches.event_list.view_holders

import android.view.View

import androidx.annotation.DrawableRes

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renvifen.app_common.extensions.setImageSrc

import de.fennotix.matches.R

@EpoxyModelClass
abstract class EventItemModel : EpoxyModelWithHolder<EventItemHolder>(){
    /**
     * This must be set before binding, because reading an unset lateinit in bind throws.
     */
    @EpoxyAttribute lateinit var onItemClick: View.OnClickListener
    @EpoxyAttribute var event = ""
    /**
     * Defaults to -1 when no icon is given, and bind passes it on unchanged.
     */
    @EpoxyAttribute @DrawableRes var eventIcon = -1

    override fun getDefaultLayout(): Int {
        return R.layout.holder_event_item
    }

    override fun bind(holder: EventItemHolder) {
        super.bind(holder)
        holder.clRoot.setOnClickListener(onItemClick)
        holder.tvEvent.text = event
        holder.ivEvent.setImageSrc(eventIcon)
    }
}
