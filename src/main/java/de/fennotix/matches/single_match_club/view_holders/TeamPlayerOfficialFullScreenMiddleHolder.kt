/*
 * Adds nothing to BaseTeamPlayerOfficialFullScreenHolder, so the full-screen middle-row model gets
 * its own holder type.
 */
package de.fennotix.matches.single_match_club.view_holders

import de.fennotix.matches.single_match_club.view_holders.base.BaseTeamPlayerOfficialFullScreenHolder

class TeamPlayerOfficialFullScreenMiddleHolder : BaseTeamPlayerOfficialFullScreenHolder()
