/*
 * Data class holding workspace selection, the cart item label and count, and cart button
 * visibility.
 */
package play.store.store.store

import com.renvifen.papercut.view_model.Data

data class ViewState(
    var hasSelectedWorkspace: Boolean = false,
    var cartItemNumber: String,
    var cartNumber: Int,
    var isCartButtonVisible: Boolean
): Data()
