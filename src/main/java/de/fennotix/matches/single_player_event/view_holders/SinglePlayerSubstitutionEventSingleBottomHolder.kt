/*
 * Adds nothing to BaseSinglePlayerSubstitutionHolder and gives the substitution single-bottom
 * model a holder type of its own.
 */
package de.fennotix.matches.single_player_event.view_holders

import de.fennotix.matches.single_player_event.view_holders.base.BaseSinglePlayerSubstitutionHolder

class SinglePlayerSubstitutionEventSingleBottomHolder : BaseSinglePlayerSubstitutionHolder()
