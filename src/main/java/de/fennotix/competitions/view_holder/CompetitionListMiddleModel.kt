/*
 * Abstract Epoxy model for the middle row. It adds nothing beyond choosing the layout, and Epoxy
 * generates CompetitionListMiddleModel_ from it.
 */
package de.fennotix.competitions.view_holder

import com.airbnb.epoxy.EpoxyModelClass

import de.fennotix.competitions.R
import de.fennotix.competitions.view_holder.base.BaseCompetitionListModel

@EpoxyModelClass
abstract class CompetitionListMiddleModel : BaseCompetitionListModel<CompetitionListMiddleHolder>() {
    override fun getDefaultLayout(): Int = R.layout.holder_competition_list_middle
}
