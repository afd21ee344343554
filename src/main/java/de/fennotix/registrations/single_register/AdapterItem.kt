/*
 * One display row with a key, a value and an optional colour; the mutable isDelete and storeItem
 * hold add-to-cart state that taps update in place.
 */
package de.fennotix.registrations.single_register

import com.renvifen.api_common.models.StoreItem

data class AdapterItem(
    val type: String,
    val key: String,
    val value: String,
    val color: String? = null,
    var isDelete: Boolean = false,
    var storeItem: StoreItem? = null
)
