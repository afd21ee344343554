/*
 * Gson builds this licence record from JSON; each @SerializedName pins the JSON key, so renaming a
 * property does not break parsing.
 */
package com.renvifen.api_common.models

import com.google.gson.annotations.SerializedName

/**
 * Each date comes twice, as Long and as string; dateToLd, statusColor and statusLabel may be null,
 * and personId reads key person_id.
 */
data class Licence(
    @SerializedName("dateFrom") val dateFrom: Long,
    @SerializedName("dateFromLd") val dateFromLd: String,
    @SerializedName("dateTo") val dateTo: Long,
    @SerializedName("dateToLd") val dateToLd: String?,
    @SerializedName("id") val id: Long,
    @SerializedName("person_id") val personId: Int,
    @SerializedName("showPrintLicense") val showPrintLicense: Boolean,
    @SerializedName("status") val status: Int,
    @SerializedName("statusColor") val statusColor: String?,
    @SerializedName("statusLabel") val statusLabel: String?,
    @SerializedName("type") val type: String
)
