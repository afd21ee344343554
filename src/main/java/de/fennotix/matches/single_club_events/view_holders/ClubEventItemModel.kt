/*
 * Epoxy model for a clickable club event row. It writes title and subtitle into the holder's text
 * views and puts the click listener on the root layout.
 */
package de.fennotix.matches.single_club_events.view_holders

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.fennotix.matches.R

@EpoxyModelClass
abstract class ClubEventItemModel : EpoxyModelWithHolder<ClubEventItemHolder>() {

    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    var subtitle: String = ""

    @EpoxyAttribute
    lateinit var onClick: View.OnClickListener

    override fun getDefaultLayout(): Int = R.layout.holder_club_event_item

    override fun bind(holder: ClubEventItemHolder) {
        super.bind(holder)
        holder.clRoot.setOnClickListener (onClick)
        holder.tvTitle.text = title
        holder.tvSubtitle.text = subtitle
    }
}
