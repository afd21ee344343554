/*
 * Holds one store row: product data and the cart icon and price text, both of which StoreVM
 * changes in place when the item is toggled.
 */
package play.store.store.controller

import com.renvifen.api_common.models.StoreItem

data class AdapterItem(
        val id: Long,
        val type: String,
        val productUrl: String,
        var cartRes: Int,
        val assignedToYou: Boolean,
        val backgroundSrc: Int,
        val itemType: String,
        val title: String,
        var price: String,
        val isDonation: Boolean,
        val payload: StoreItem?) {
}
