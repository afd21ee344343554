/*
 * An empty BaseTeamPlayerOfficialHolder subclass that gives the top-row model a holder type of its
 * own.
 */
package de.fennotix.matches.single_match_club.view_holders

import de.fennotix.matches.single_match_club.view_holders.base.BaseTeamPlayerOfficialHolder

class TeamPlayerOfficialTopHolder : BaseTeamPlayerOfficialHolder()
