/*
 * Match info row for the top layout. It inherits all of its data and binding from
 * BaseMatchInfoModel and only picks the layout.
 */
package de.fennotix.matches.matches.view_holders

import com.airbnb.epoxy.EpoxyModelClass
import de.fennotix.matches.R
import de.fennotix.matches.matches.view_holders.base.BaseMatchInfoModel

@EpoxyModelClass
abstract class MatchInfoTopModel : BaseMatchInfoModel<MatchInfoTopHolder>() {
    override fun getDefaultLayout(): Int = R.layout.holder_match_info_top
}
