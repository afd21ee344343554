/*
 * Abstract Epoxy model for the single bottom row. It only chooses the layout, and Epoxy generates
 * CompetitionListSingleBottomModel_ from it.
 */
package de.fennotix.competitions.view_holder

import com.airbnb.epoxy.EpoxyModelClass

import de.fennotix.competitions.R
import de.fennotix.competitions.view_holder.base.BaseCompetitionListModel

@EpoxyModelClass
abstract class CompetitionListSingleBottomModel :
    BaseCompetitionListModel<CompetitionListSingleBottomHolder>() {
    override fun getDefaultLayout(): Int = R.layout.holder_competition_list_single_bottom
}
