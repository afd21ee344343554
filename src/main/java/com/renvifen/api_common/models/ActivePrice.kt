/*
 * Parcelable price record bundling an amount with its currency, merchant, visibility, minimum
 * quantity and validity strings; @Parcelize generates the Parcel write and read code from the
 * constructor properties.
 */
package com.renvifen.api_common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivePrice(
    val id: Long,
    val amount: Float,
    val description: String?,
    val displayFormattedAmount: String?,
    val currency: Currency,
    val validFrom: String?,
    val validTo: String?,
    val mobValidFrom: String?,
    val mobValidTo: String?,
    val code: String?,
    val merchant: Merchant,
    val displayName: String?,
    val minQuantity: Int,
    val visibility: Visibility
) : Parcelable
