/*
 * Epoxy model for a label row that shows only a title. It inflates holder_club_event_label and
 * writes title into the holder's TextView.
 */
package de.fennotix.matches.single_club_events.view_holders

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.fennotix.matches.R

@EpoxyModelClass
abstract class ClubEventLabelModel : EpoxyModelWithHolder<ClubEventHolder>() {

    @EpoxyAttribute
    var title: String = ""

    override fun getDefaultLayout(): Int = R.layout.holder_club_event_label

    override fun bind(holder: ClubEventHolder) {
        super.bind(holder)
        holder.tvTitle.text = title
    }
}
