/*
 * One orders-list row: the type tag picks order or loader, and the other fields, mostly empty by
 * default, fill order rows.
 */
package de.fennotix.settings.my_orders.controller

import com.renvifen.api_common.models.Checkout
import de.fennotix.settings.R

/**
 * Defaults let a loader row be built from its type alone.
 */
data class AdapterItem(
    val type: String,
    val id: Long = -1,
    val merchantCode: String = "",
    val name: String = "",
    val customerName: String = "",
    val price: String = "",
    val status: String = "",
    val color: String = "",
    val time: String = "",
    val memberName: String = "",
    val workspaceName: String = "",
    var showHeader: Boolean = false,
    val backgroundId: Int = R.drawable.back_holder_blue_moon_bottom,
    var payload: Checkout? = null,
    val itemName: String = "",
)
