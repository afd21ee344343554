/*
 * Holds the single label view of an info-text row so the model can write to it without repeated
 * lookups.
 */
package de.fennotix.matches.single_match_club.view_holders

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.matches.R

class InfoTextHolder : EpoxyHolder() {

    /**
     * This is lateinit, so reading it before bindView has run throws an exception.
     */
    lateinit var tvLabel: TextView

    override fun bindView(itemView: View) {
        tvLabel = itemView.findViewById(R.id.tvLabel)
    }
}
