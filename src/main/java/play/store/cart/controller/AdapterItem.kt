/*
 * One flat row model shared by every cart row kind, where type selects the kind; defaults such as
 * id -1, empty strings and null references fill the fields a kind leaves unset.
 */
package play.store.cart.controller

import com.renvifen.api_common.models.Merchant
import com.renvifen.api_common.models.StoreItem

data class AdapterItem(
    val id: Long = -1,
    val type: String = "",
    val title: String = "",
    val price: String = "",
    val recipient: String = "",
    val priceDescription: String = "",
    val payload: StoreItem? = null,
    val cartId: String = "",
    val merchant: Merchant? = null

)
