/*
 * Epoxy model that shows an available player with the holder_avaiable_player_single_bottom layout;
 * the annotation makes Epoxy generate AvaiablePlayerSingleBottomModel_.
 */
package de.fennotix.matches.available_lineup.view_holders

import com.airbnb.epoxy.EpoxyModelClass
import de.fennotix.matches.R
import de.fennotix.matches.available_lineup.view_holders.base.BaseAvailablePlayerModel

@EpoxyModelClass
abstract class AvaiablePlayerSingleBottomModel :
    BaseAvailablePlayerModel<AvaiablePlayerSingleBottomHolder>() {
    override fun getDefaultLayout() = R.layout.holder_avaiable_player_single_bottom
}
