/*
 * Carries merchant, customer, order id and code for starting a PayPal order.
 */
package play.store.checkout

import com.renvifen.papercut.view_model.Data

data class OpenPayPal(
    val merchantCode: String,
    val customerCode: String,
    val orderId: String,
    val code: String
): Data(true)
