/*
 * Holder for the phase header row; it caches no view references.
 */
package de.fennotix.matches.single_match_info.view_holders

import android.view.View

import com.airbnb.epoxy.EpoxyHolder

class MatchPhaseHeaderHolder : EpoxyHolder() {
    override fun bindView(itemView: View) {}
}
