/*
 * Epoxy model that shows a selected available player with the
 * holder_selected_avaiable_player_single_bottom layout; Epoxy generates
 * SelectedAvaiablePlayerSingleBottomModel_ from it.
 */
package de.fennotix.matches.available_lineup.view_holders

import com.airbnb.epoxy.EpoxyModelClass
import de.fennotix.matches.R
import de.fennotix.matches.available_lineup.view_holders.base.BaseSelectedAvailablePlayerModel

@EpoxyModelClass
abstract class SelectedAvaiablePlayerSingleBottomModel :
    BaseSelectedAvailablePlayerModel<SelectedAvaiablePlayerSingleBottomHolder>() {
    override fun getDefaultLayout() = R.layout.holder_selected_avaiable_player_single_bottom
}
