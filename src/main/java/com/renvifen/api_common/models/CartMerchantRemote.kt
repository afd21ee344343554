/*
 * Merchant reference whose id and code are both non-null, unlike CartMerchant.
 */
package com.renvifen.api_common.models

data class CartMerchantRemote(
    val id: Long,
    val code: String
)
