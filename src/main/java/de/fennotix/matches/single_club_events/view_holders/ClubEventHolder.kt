/*
 * Holds the title TextView of a label row, found when Epoxy binds the row's view.
 */
package de.fennotix.matches.single_club_events.view_holders

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.matches.R

class ClubEventHolder : EpoxyHolder() {

    lateinit var tvTitle: TextView

    override fun bindView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tvTitle)
    }
}
