/*
 * Epoxy's processor turns this into the concrete SinglePlayerSubstitutionEventSingleBottomModel_.
 * The substitution base class holds the shared behaviour, and this class only names the
 * single-bottom layout.
 */
package de.fennotix.matches.single_player_event.view_holders

import com.airbnb.epoxy.EpoxyModelClass
import de.fennotix.matches.R
import de.fennotix.matches.single_player_event.view_holders.base.BaseSinglePlayerSubstitutionEventModel

@EpoxyModelClass
abstract class SinglePlayerSubstitutionEventSingleBottomModel :
  BaseSinglePlayerSubstitutionEventModel<SinglePlayerSubstitutionEventSingleBottomHolder>() {
  override fun getDefaultLayout(): Int = R.layout.holder_player_event_substitution_single_bottom
}
