/*
 * Callback handed to the sheet's view model, carrying a position and a Cart.
 */
package de.fennotix.registrations.single_register.ui

import com.renvifen.api_common.models.Cart

interface SingleRegisterListener {
    fun onActionChange(position: Int, cart: Cart)
}
