/*
 * Epoxy's processor turns this into the concrete SinglePlayerEventSingleBottomModel_, and this
 * class only supplies the single-bottom event row layout.
 */
package de.fennotix.matches.single_player_event.view_holders

import com.airbnb.epoxy.EpoxyModelClass
import de.fennotix.matches.R
import de.fennotix.matches.single_player_event.view_holders.base.BaseSinglePlayerEventModel

@EpoxyModelClass
abstract class SinglePlayerEventSingleBottomModel : BaseSinglePlayerEventModel<SinglePlayerEventSingleBottomHolder>() {
  override fun getDefaultLayout(): Int = R.layout.holder_player_event_single_bottom
}
