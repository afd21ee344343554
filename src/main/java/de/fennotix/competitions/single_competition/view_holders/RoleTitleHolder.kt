/*
 * Holds the title TextView of a role-title row, looked up once in bindView so RoleTitleModel can
 * set its text.
 */
package de.fennotix.competitions.single_competition.view_holders

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.competitions.R

class RoleTitleHolder : EpoxyHolder() {
    lateinit var tvTitle: TextView
    override fun bindView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tvTitle)
    }
}
