/*
 * Match info row that uses the bottom layout. Its attributes and binding come from
 * BaseMatchInfoModel, and only the layout differs.
 */
package de.fennotix.matches.matches.view_holders

import com.airbnb.epoxy.EpoxyModelClass
import de.fennotix.matches.R
import de.fennotix.matches.matches.view_holders.base.BaseMatchInfoModel

@EpoxyModelClass
abstract class MatchInfoBottomModel :
    BaseMatchInfoModel<MatchInfoBottomHolder>() {
    override fun getDefaultLayout(): Int = R.layout.holder_match_info_bottom
}
