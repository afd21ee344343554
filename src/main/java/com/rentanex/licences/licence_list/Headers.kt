/*
 * Read-only holder of two string keys and a numeric user id.
 */
package com.rentanex.licences.licence_list

data class Headers(
    val customerKey: String,
    val xMerchantApiKry: String,
    val userId: Long
)
