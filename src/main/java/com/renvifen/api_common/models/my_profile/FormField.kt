/*
 * Describes one form field decoded by Gson, with each property bound to its JSON key through
 * @SerializedName.
 */
package com.renvifen.api_common.models.my_profile

import com.google.gson.annotations.SerializedName

/**
 * Only options is declared nullable, but Gson skips Kotlin null checks, so a missing key can still
 * leave a non-null property null.
 */
data class FormField(
    @SerializedName("defaultValue")
    val defaultValue: String,
    @SerializedName("displayValue")
    val displayValue: String,
    @SerializedName("isReadonly")
    val isReadonly: Boolean,
    @SerializedName("isRequired")
    val isRequired: Boolean,
    @SerializedName("isVisible")
    val isVisible: Boolean,
    @SerializedName("label")
    val label: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("options")
    val options: List<Option>?,
    @SerializedName("position")
    val position: Int,
    @SerializedName("triggersFormRefresh")
    val triggersFormRefresh: Boolean,
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: String
)
