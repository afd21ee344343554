/*
 * Inherits every attribute and binding step from BaseTeamPlayerOfficialModel, and only picks
 * holder_team_player_official_middle as the layout for this row.
 */
package de.fennotix.matches.single_match_club.view_holders

import com.airbnb.epoxy.EpoxyModelClass

import de.fennotix.matches.R
import de.fennotix.matches.single_match_club.view_holders.base.BaseTeamPlayerOfficialModel

@EpoxyModelClass
abstract class TeamPlayerOfficialMiddleModel : BaseTeamPlayerOfficialModel<TeamPlayerOfficialMiddleHolder>() {
    override fun getDefaultLayout() = R.layout.holder_team_player_official_middle
}
