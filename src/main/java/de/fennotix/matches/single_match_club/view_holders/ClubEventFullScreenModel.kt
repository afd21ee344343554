/*
 * Epoxy model for one full-screen club event row. Epoxy's annotation processor generates the
 * concrete subclass, with setters for the three attributes.
 */
package de.fennotix.matches.single_match_club.view_holders

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.fennotix.matches.R

@EpoxyModelClass
abstract class ClubEventFullScreenModel : EpoxyModelWithHolder<ClubEventFullScreenHolder>() {
    override fun getDefaultLayout(): Int {
        return R.layout.holder_club_event_full_screen
    }
    @EpoxyAttribute
    var title = ""
    @EpoxyAttribute
    var subtitle = ""
    @EpoxyAttribute
    lateinit var onClick: View.OnClickListener

    /**
     * The listener goes on the root, so the whole row is clickable. After that, the two texts are
     * copied into the holder's views.
     */
    override fun bind(holder: ClubEventFullScreenHolder) {
        super.bind(holder)
        holder.clRoot.setOnClickListener(onClick)
        holder.tvTitle.text = title
        holder.tvSubtitle.text = subtitle
    }
}
