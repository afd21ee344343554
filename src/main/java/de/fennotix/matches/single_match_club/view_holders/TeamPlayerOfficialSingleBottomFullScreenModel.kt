/*
 * Keeps all the behaviour of BaseTeamPlayerOfficialFullScreenModel and only chooses
 * holder_team_player_official_full_screen_single_bottom as the layout that Epoxy inflates for this
 * row.
 */
package de.fennotix.matches.single_match_club.view_holders

import com.airbnb.epoxy.EpoxyModelClass

import de.fennotix.matches.R
import de.fennotix.matches.single_match_club.view_holders.base.BaseTeamPlayerOfficialFullScreenModel

@EpoxyModelClass
abstract class TeamPlayerOfficialSingleBottomFullScreenModel:
    BaseTeamPlayerOfficialFullScreenModel<TeamPlayerOfficialSingleBottomFullScreenHolder>() {
    override fun getDefaultLayout() = R.layout.holder_team_player_official_full_screen_single_bottom
}
