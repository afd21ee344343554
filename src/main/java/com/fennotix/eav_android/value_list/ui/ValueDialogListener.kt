/*
 * Adds to BaseEAVListener a callback for the attribute item that was chosen.
 */
package com.fennotix.eav_android.value_list.ui

import com.fennotix.eav_android.EavAttributeItem
import com.fennotix.eav_android.holders.BaseEAVListener

interface ValueDialogListener : BaseEAVListener {
    fun onValueSelect(item: EavAttributeItem)
}
