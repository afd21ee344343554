/*
 * Checkout event with Stripe key and client secret, passing true to Data.
 */
package play.store.checkout

import com.renvifen.papercut.view_model.Data

data class ShowStripe(val publishableApiKey: String, val clientSecret: String) : Data(true)
