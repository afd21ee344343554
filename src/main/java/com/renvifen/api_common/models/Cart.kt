/*
 * Groups a cart's items by merchant; the list may be null.
 */
package com.renvifen.api_common.models

data class Cart(
    val merchantCartItems: List<MerchantCartItems>?
)
