/*
 * Data value carrying the arguments bundle used to navigate to checkout.
 */
package de.fennotix.registrations.single_register

import android.os.Bundle

import com.renvifen.papercut.view_model.Data

data class ToCheckout(
    val bundle: Bundle
) : Data()
