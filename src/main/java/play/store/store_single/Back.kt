/*
 * Carries the cart action code that closes the screen after a cart change succeeds.
 */
package play.store.store_single

import com.renvifen.papercut.view_model.Data

data class Back(val action: Int): Data()
