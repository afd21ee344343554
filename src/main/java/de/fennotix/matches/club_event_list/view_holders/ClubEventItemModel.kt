/*
 * Epoxy model for one holder_event_club_item row; Epoxy generates ClubEventItemModel_ with setters
 * for both attributes, and bind copies them into the holder.
 */
package de.fennotix.matches.club_event_list.view_holders

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.fennotix.matches.R

@EpoxyModelClass(layout = R.layout.holder_event_club_item)
abstract class ClubEventItemModel : EpoxyModelWithHolder<ClubEventItemHolder>() {

    /**
     * Must be set before binding, or reading it throws.
     */
    @EpoxyAttribute lateinit var onItemClick: View.OnClickListener
    @EpoxyAttribute var event: String = ""

    override fun bind(holder: ClubEventItemHolder) {
        super.bind(holder)
        holder.clRoot.setOnClickListener(onItemClick)
        holder.tvEvent.text = event
    }
}
