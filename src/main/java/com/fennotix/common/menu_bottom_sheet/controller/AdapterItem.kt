/*
 * Immutable menu entry; the defaults give id -1 and an empty label and url.
 */
package com.fennotix.common.menu_bottom_sheet.controller

data class AdapterItem(
    val id: Int = -1,
    val label: String = "",
    val url: String = ""
)
