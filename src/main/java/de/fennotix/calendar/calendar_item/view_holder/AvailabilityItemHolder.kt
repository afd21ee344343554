/*
 * Epoxy holder for an availability row. bindView looks up the time, title, subtitle and root views
 * once and keeps them in lateinit fields. Reading a field before bindView has run throws
 * UninitializedPropertyAccessException.
 */
package de.fennotix.calendar.calendar_item.view_holder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.calendar.R

class AvailabilityItemHolder : EpoxyHolder() {

    lateinit var tvTime: TextView
    lateinit var tvTitle: TextView
    lateinit var tvSubtitle: TextView
    lateinit var clRoot: ConstraintLayout

    override fun bindView(itemView: View) {
        tvTime = itemView.findViewById(R.id.tvTime)
        tvTitle = itemView.findViewById(R.id.tvTitle)
        tvSubtitle = itemView.findViewById(R.id.tvSubtitle)
        clRoot = itemView.findViewById(R.id.clRoot)
    }
}
