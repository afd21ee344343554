/*
 * Middle match-row holder that reuses every view lookup from BaseMatchInfoHolder.
 */
package de.fennotix.competitions.single_competition.view_holders

import de.fennotix.competitions.single_competition.view_holders.base.BaseMatchInfoHolder

class SingleCompetitionMiddleHolder : BaseMatchInfoHolder()
