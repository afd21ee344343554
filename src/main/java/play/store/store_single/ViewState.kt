/*
 * Header state: name, price, cart button label and donation flag.
 */
package play.store.store_single

import com.renvifen.papercut.view_model.Data

data class ViewState(
        val title: String,
        val price: String,
        val cartTitle: String,
        val isDonation: Boolean
) : Data()
