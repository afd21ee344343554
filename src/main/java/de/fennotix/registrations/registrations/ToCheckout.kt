package de.fennotix.registrations.registrations

import android.os.Bundle

import com.renvifen.papercut.view_model.Data

/**
 * Carries the arguments for the checkout screen as a Bundle.
 */
data class ToCheckout(
    val bundle: Bundle
) : Data()
