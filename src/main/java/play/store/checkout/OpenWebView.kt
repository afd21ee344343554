/*
 * Checkout event that carries a possibly null Checkout and passes true to Data.
 */
package play.store.checkout

import com.renvifen.api_common.models.Checkout
import com.renvifen.papercut.view_model.Data

data class OpenWebView(val checkout: Checkout?) : Data(true)
