/*
 * One selectable choice for a form field, pairing a numeric id with a name and display text.
 */
package com.renvifen.api_common.models.my_profile_edit

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
)
