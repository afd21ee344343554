/*
 * Holds one merchant's cart items with total and currency values as strings, computing nothing.
 */
package com.renvifen.api_common.models

data class MerchantCartItems(
        val id: String,
        val cartItems: List<StoreItem>?,
        val total: String?,
        val currencyAbbreviation: String?,
        val merchant: Merchant?,
        val displayFormattedAmountTotal: String?
)
