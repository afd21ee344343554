/*
 * Keeps all the behaviour of BaseTeamPlayerOfficialFullScreenModel and only supplies the
 * full-screen middle layout, holder_team_player_official_full_screen_middle, for Epoxy to inflate.
 */
package de.fennotix.matches.single_match_club.view_holders

import com.airbnb.epoxy.EpoxyModelClass

import de.fennotix.matches.R
import de.fennotix.matches.single_match_club.view_holders.base.BaseTeamPlayerOfficialFullScreenModel

@EpoxyModelClass
abstract class TeamPlayerOfficialFullScreenMiddleModel: BaseTeamPlayerOfficialFullScreenModel<TeamPlayerOfficialFullScreenMiddleHolder>() {
    override fun getDefaultLayout() = R.layout.holder_team_player_official_full_screen_middle
}
