/*
 * Plain data holder for a cart item, pairing code and quantity with merchant, user and reference
 * details.
 */
package com.renvifen.api_common.models

data class AddToCartRemote(
    val id: Long,
    val code: String,
    val quantity: Int,
    val price: String?,
    val cartMerchant: Merchant?,
    val itemUser: ItemUserRemote,
    val orderItemReferenceId: String,
    val referenceId: String,
    val referenceDescription: String,
    val orderItemDescription: String?
)
