/*
 * Describes one field of an editable profile form as Gson maps it from JSON. Each property is
 * bound to its JSON key by @SerializedName, so Kotlin names can change without breaking parsing.
 * Only options is nullable, so code reading it must handle its absence.
 */
package com.renvifen.api_common.models.my_profile_edit

import com.google.gson.annotations.SerializedName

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
    val value: String,
)
