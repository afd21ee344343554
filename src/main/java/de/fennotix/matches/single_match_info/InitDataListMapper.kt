/*
 * Hands the combined initial DataList on, unchanged, as one Data item.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList

object InitDataListMapper : (DataList) -> Data {

    override fun invoke(list: DataList): Data {
        return list
    }
}
