/*
 * Declares a separate holder type for the middle row, adding no behavior.
 */
package de.fennotix.competitions.view_holder

import de.fennotix.competitions.view_holder.base.BaseCompetitionListHolder

class CompetitionListMiddleHolder : BaseCompetitionListHolder()
