/*
 * Adds nothing to BaseSinglePlayerHolder and gives the bottom model a holder type of its own.
 */
package de.fennotix.matches.single_player_event.view_holders

import de.fennotix.matches.single_player_event.view_holders.base.BaseSinglePlayerHolder

class SinglePlayerEventBottomHolder : BaseSinglePlayerHolder()
