/*
 * Asks the view model to select the payment row at an adapter position.
 */
package play.store.checkout

import com.renvifen.papercut.view_model.Data

data class ForcePaymentMethodClick(val position: Int) : Data()
