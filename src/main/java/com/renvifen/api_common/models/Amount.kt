/*
 * Parcelable amount entry; Gson maps the JSON key item_id onto itemId, other keys match property
 * names.
 */
package com.renvifen.api_common.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Amount(
        val id: Long?, @SerializedName("item_id") val itemId: Long,
        val amount: String, val displayValue: String
) : Parcelable
