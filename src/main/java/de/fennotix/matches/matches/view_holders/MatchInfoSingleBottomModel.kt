/*
 * Match info row that uses the single bottom layout. All of its attributes and binding come from
 * BaseMatchInfoModel, and only the layout resource differs.
 */
package de.fennotix.matches.matches.view_holders

import com.airbnb.epoxy.EpoxyModelClass
import de.fennotix.matches.R
import de.fennotix.matches.matches.view_holders.base.BaseMatchInfoModel

@EpoxyModelClass
abstract class MatchInfoSingleBottomModel :
    BaseMatchInfoModel<MatchInfoSingleBottomHolder>() {
    override fun getDefaultLayout(): Int = R.layout.holder_match_info_single_bottom
}
