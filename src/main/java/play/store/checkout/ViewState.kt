/*
 * Checkout event carrying a title string for the screen.
 */
package play.store.checkout

import com.renvifen.papercut.view_model.Data

data class ViewState(val title: String) : Data()
