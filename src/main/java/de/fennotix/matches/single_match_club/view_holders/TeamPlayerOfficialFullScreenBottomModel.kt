/*
 * Keeps all the behaviour of BaseTeamPlayerOfficialFullScreenModel and only supplies the
 * full-screen bottom layout, holder_team_player_official_full_screen_bottom, paired with its own
 * holder.
 */
package de.fennotix.matches.single_match_club.view_holders

import com.airbnb.epoxy.EpoxyModelClass

import de.fennotix.matches.R
import de.fennotix.matches.single_match_club.view_holders.base.BaseTeamPlayerOfficialFullScreenModel

@EpoxyModelClass
abstract class TeamPlayerOfficialFullScreenBottomModel: BaseTeamPlayerOfficialFullScreenModel<TeamPlayerOfficialFullScreenBottomHolder>() {
    override fun getDefaultLayout() = R.layout.holder_team_player_official_full_screen_bottom
}
