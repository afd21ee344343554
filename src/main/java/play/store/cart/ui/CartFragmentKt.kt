/*
 * Shared string key constants, exposed to Java as class CartFragmentKt.
 */
@file:JvmName("CartFragmentKt")

package play.store.cart.ui

const val EXTRA_CUSTOMER_KEY = "EXTRA_CUSTOMER_KEY"
const val EXTRA_MERCHANT_CODE = "EXTRA_MERCHANT_CODE"
const val EXTRA_USER_ID = "EXTRA_USER_ID"
