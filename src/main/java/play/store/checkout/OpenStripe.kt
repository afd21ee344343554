/*
 * Merchant and customer codes plus the checkout used to prepare the Stripe gateway.
 */
package play.store.checkout

import com.renvifen.api_common.models.Checkout
import com.renvifen.papercut.view_model.Data

data class OpenStripe(
    val merchantCode: String,
    val customerCode: String,
    val checkout: Checkout
): Data(true)
