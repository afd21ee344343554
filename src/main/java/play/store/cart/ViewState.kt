/*
 * Screen state: a visibility flag, a price already formatted as text, and a merchant code that
 * defaults to null.
 */
package play.store.cart

import com.renvifen.papercut.view_model.Data

data class ViewState(val isSingleMerchantVisible: Boolean, val price: String, val merchantCode: String? = null) : Data()
