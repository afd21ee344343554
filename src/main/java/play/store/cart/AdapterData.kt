/*
 * Wraps the cart's rows as one Data value for the view model.
 */
package play.store.cart

import com.renvifen.papercut.view_model.Data
import play.store.cart.controller.AdapterItem

data class AdapterData(val list: List<AdapterItem>) : Data()
