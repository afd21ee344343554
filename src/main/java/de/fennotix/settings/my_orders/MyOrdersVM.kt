package de.fennotix.settings.my_orders

/**
 * Shared constants for the orders screens; the extras are bundle keys.
 */
const val REFRESH_WORKSPACE = 1231313
const val COLOR_TRANSPARENT = "00FFFFFF"
const val EXTRA_MERCHANT_CODE = "EXTRA_MERCHANT_CODE"
const val EXTRA_CUSTOMER_KEY = "EXTRA_CUSTOMER_KEY"
const val EXTRA_ORDER = "EXTRA_ORDER"
