/*
 * Checkout event carrying an Android Bundle of arguments, compared by reference.
 */
package play.store.checkout

import android.os.Bundle
import com.renvifen.papercut.view_model.Data

data class ToWebView(val bundle: Bundle) : Data()
