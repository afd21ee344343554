/*
 * One list row: a stable id, a label, an icon resource and its attribute item.
 */
package com.fennotix.eav_android.value_list.controller

import com.fennotix.eav_android.EavAttributeItem

data class AdapterItem(
    val id: Long,
    val event: String,
    val eventIcon: Int,
    val payload: EavAttributeItem
)
