/*
 * Checkout event pairing a code with the Stripe client secret.
 */
package play.store.checkout

import com.renvifen.papercut.view_model.Data

data class StripeVerify(val code: String, val clientSecret: String) : Data()
