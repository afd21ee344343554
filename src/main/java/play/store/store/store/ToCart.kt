/*
 * Navigation signal; onSubscribe opens the cart screen with these bundle extras.
 */
package play.store.store.store

import android.os.Bundle

import com.renvifen.papercut.view_model.Data

data class ToCart(val bundle: Bundle) : Data()
