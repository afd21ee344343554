/*
 * Caches the title, subtitle and root views of an item row. bindView looks them up once, and
 * ClubEventItemModel.bind uses them.
 */
package de.fennotix.matches.single_club_events.view_holders

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.matches.R

class ClubEventItemHolder : EpoxyHolder() {

    lateinit var tvTitle: TextView
    lateinit var tvSubtitle: TextView
    lateinit var clRoot: ConstraintLayout

    override fun bindView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tvTitle)
        tvSubtitle = itemView.findViewById(R.id.tvSubtitle)
        clRoot = itemView.findViewById(R.id.clRoot)
    }
}
