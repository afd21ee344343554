/*
 * Checkout event object with no payload, a single shared instance.
 */
package play.store.checkout

import com.renvifen.papercut.view_model.Data

object PriceChange : Data()
