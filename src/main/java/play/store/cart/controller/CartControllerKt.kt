/*
 * Type strings that AdapterItem.type must equal for CartController to render a row; JvmName fixes
 * the Java class name that holds them.
 */
@file:JvmName("CartControllerKt")

package play.store.cart.controller

const val TYPE_LABEL = "TYPE_LABEL"
const val TYPE_CART_ITEM = "TYPE_CART_ITEM"
const val TYPE_PRICE = "TYPE_PRICE"
const val TYPE_CHECK_OUT = "TYPE_CHECK_OUT"
