/*
 * Caches the row's clickable root and text view, looked up once per inflated row so that binding a
 * model needs no further lookups.
 */
package de.fennotix.matches.club_event_list.view_holders

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.matches.R

class ClubEventItemHolder : EpoxyHolder() {
    lateinit var clRoot: ConstraintLayout
    lateinit var tvEvent: TextView

    override fun bindView(itemView: View) {
        clRoot = itemView.findViewById(R.id.clRoot)
        tvEvent = itemView.findViewById(R.id.tvNumber)
    }
}
