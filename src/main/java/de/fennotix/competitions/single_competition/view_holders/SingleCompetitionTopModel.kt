/*
 * Top match-row model: it inherits everything from BaseMatchInfoModel and only supplies
 * holder_single_competition_top as the layout for its holder.
 */
package de.fennotix.competitions.single_competition.view_holders

import com.airbnb.epoxy.EpoxyModelClass
import de.fennotix.competitions.R
import de.fennotix.competitions.single_competition.view_holders.base.BaseMatchInfoModel

@EpoxyModelClass
abstract class SingleCompetitionTopModel : BaseMatchInfoModel<SingleCompetitionTopHolder>() {
    override fun getDefaultLayout(): Int = R.layout.holder_single_competition_top
}
