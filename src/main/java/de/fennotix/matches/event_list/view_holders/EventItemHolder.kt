/*
 * Caches the row's root, text and icon views once per item view, so EventItemModel can bind them
 * without looking them up again.
 */
package de.fennotix.matches.event_list.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.matches.R

class EventItemHolder : EpoxyHolder() {
    lateinit var clRoot : ConstraintLayout
    lateinit var tvEvent : TextView
    lateinit var ivEvent : ImageView

    override fun bindView(itemView: View) {
        clRoot = itemView.findViewById(R.id.clRoot)
        // The event label is the view with id tvNumber in the row layout.
        tvEvent = itemView.findViewById(R.id.tvNumber)
        ivEvent = itemView.findViewById(R.id.ivEvent)
    }
}
