package com.galronix.eav_common.cart_survey

import com.fennotix.eav_android.EAV
import com.renvifen.papercut.view_model.Data

/**
 * After a group copy succeeds, bumps the extra occurrence count and asks for a refresh.
 */
class CopyGroupRefresh(private val vm: ItemSurveyVM, private val eav: EAV) : (Boolean) -> Data {
    override fun invoke(p1: Boolean): Data {
        // One more occurrence of this group
        vm.occurrenceCache.find { it.first == eav.currentID }!!.let {
            it.second = it.second + 1
        }
        return Refresh(true)
    }

}
