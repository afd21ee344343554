/*
 * Declares a separate holder type for the single bottom row, adding nothing.
 */
package de.fennotix.competitions.view_holder

import de.fennotix.competitions.view_holder.base.BaseCompetitionListHolder

class CompetitionListSingleBottomHolder : BaseCompetitionListHolder()
