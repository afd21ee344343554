/*
 * Holds one ordered item's display fields, keeping the amount both as a raw Double and as
 * preformatted text.
 */
package com.renvifen.api_common.models

class MyItems(
    val itemUserDisplayName: String, val orderItemCode: String,
    val orderCode: String, val orderNum: String, val documentDate: String,
    val orderStatusTypeName: String, val orderStatusTypeColor: String,
    val itemName: String, val amount: Double, val displayFormattedAmount: String,
    val itemTypeName: String)
