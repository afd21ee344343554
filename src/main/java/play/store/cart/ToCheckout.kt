/*
 * A Data message whose only payload is one Android Bundle.
 */
package play.store.cart

import android.os.Bundle
import com.renvifen.papercut.view_model.Data

data class ToCheckout(val bundle: Bundle) : Data()
