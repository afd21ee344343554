/*
 * Epoxy model for the fixed phase header row; it binds no data, so every instance shows the same
 * layout.
 */
package de.fennotix.matches.single_match_info.view_holders

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.fennotix.matches.R

@EpoxyModelClass(layout = R.layout.holder_header_match_phases)
abstract class MatchPhaseHeaderModel : EpoxyModelWithHolder<MatchPhaseHeaderHolder>() {
    /**
     * Must stay equal to the annotation's layout.
     */
    override fun getDefaultLayout(): Int = R.layout.holder_header_match_phases

    override fun bind(holder: MatchPhaseHeaderHolder) {
        super.bind(holder)
    }
}
