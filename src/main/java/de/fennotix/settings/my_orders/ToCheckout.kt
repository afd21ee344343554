/*
 * Navigation request carrying the bundle that opens checkout for one order.
 */
package de.fennotix.settings.my_orders

import android.os.Bundle
import com.renvifen.papercut.view_model.Data

data class ToCheckout(
    val bundle: Bundle
) : Data()
