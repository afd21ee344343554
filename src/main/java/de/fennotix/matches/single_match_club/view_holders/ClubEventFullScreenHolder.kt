/*
 * Epoxy holder for the full-screen club event layout. bindView looks up the title, subtitle and
 * root views once, and ClubEventFullScreenModel later fills them and attaches its click listener.
 */
package de.fennotix.matches.single_match_club.view_holders

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.matches.R

class ClubEventFullScreenHolder : EpoxyHolder() {
    lateinit var tvTitle: TextView
    lateinit var tvSubtitle: TextView
    lateinit var clRoot: ConstraintLayout
    override fun bindView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tvTitle)

        tvSubtitle = itemView.findViewById(R.id.tvSubtitle)

        clRoot = itemView.findViewById(R.id.clRoot)
    }
}
