package de.fennotix.registrations.single_register

/**
 * Transparent white as an ARGB hex string without a leading hash: alpha zero, colour channels all
 * FF.
 */
const val COLOR_TRANSPARENT = "00FFFFFF"
const val EXTRA_CUSTOMER_KEY = "EXTRA_CUSTOMER_KEY"
const val EXTRA_MERCHANT_CODE = "EXTRA_MERCHANT_CODE"
const val EXTRA_ORDER = "EXTRA_ORDER"
