/*
 * Epoxy model that shows an available player with the holder_avaiable_player_middle layout; the
 * annotation makes Epoxy generate AvaiablePlayerMiddleModel_.
 */
package de.fennotix.matches.available_lineup.view_holders

import com.airbnb.epoxy.EpoxyModelClass
import de.fennotix.matches.R
import de.fennotix.matches.available_lineup.view_holders.base.BaseAvailablePlayerModel

@EpoxyModelClass
abstract class AvaiablePlayerMiddleModel :
    BaseAvailablePlayerModel<AvaiablePlayerMiddleHolder>() {
    override fun getDefaultLayout() = R.layout.holder_avaiable_player_middle
}
