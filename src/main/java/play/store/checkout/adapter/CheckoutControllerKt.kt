/*
 * Row type keys for CheckoutController's when branches. Each value equals its constant name.
 */
package play.store.checkout.adapter

/**
 * These strings are concatenated into Epoxy model ids, so changing a value changes every id built
 * from it.
 */
const val TYPE_CHECKOUT_PAYMENT_HEADER: String = "TYPE_CHECKOUT_PAYMENT_HEADER"

const val TYPE_CHECKOUT_PAYMENT_EXTENDED_HEADER: String = "TYPE_CHECKOUT_PAYMENT_EXTENDED_HEADER"

const val TYPE_CHECKOUT_ITEM: String = "TYPE_CHECKOUT_ITEM"

const val TYPE_CHECKOUT_DETAILS: String = "TYPE_CHECKOUT_DETAILS"

const val TYPE_CHECKOUT_PAYMENT_ITEM: String = "TYPE_CHECKOUT_PAYMENT_ITEM"

const val TYPE_PLACE_ORDER: String = "TYPE_PLACE_ORDER"

const val TYPE_NO_PAYMENT: String = "TYPE_NO_PAYMENT"

const val TYPE_LABEL: String = "TYPE_LABEL"

const val TYPE_CHECKOUT_TOTAL_PRICE: String = "TYPE_CHECKOUT_TOTAL_PRICE"

const val TYPE_PAYMENT_OPTION_PAID_ITEM: String = "TYPE_PAYMENT_OPTION_PAID_ITEM"
