/*
 * Checkout event object with no payload, built with Data's default constructor.
 */
package play.store.checkout

import com.renvifen.papercut.view_model.Data

object PaymentError : Data()
