/*
 * Epoxy model for a club event row. It matches ClubEventFullScreenModel except for its layout, and
 * Epoxy generates its concrete subclass.
 */
package de.fennotix.matches.single_match_club.view_holders

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.fennotix.matches.R

@EpoxyModelClass
abstract class ClubEventModel : EpoxyModelWithHolder<ClubEventHolder>() {
    override fun getDefaultLayout(): Int {
        return R.layout.holder_club_event
    }

    @EpoxyAttribute
    var title = ""

    @EpoxyAttribute
    var subtitle = ""

    /**
     * This has no default value, so it must be assigned before bind, or the lateinit access
     * throws.
     */
    @EpoxyAttribute
    lateinit var onClick: View.OnClickListener

    /**
     * Sets the row-wide click listener on the root, then copies the title and subtitle into the
     * cached views.
     */
    override fun bind(holder: ClubEventHolder) {
        super.bind(holder)
        holder.clRoot.setOnClickListener(onClick)
        holder.tvTitle.text = title
        holder.tvSubtitle.text = subtitle
    }
}
