/*
 * One selectable choice held in a FormField's nullable options list, with each property bound to
 * its JSON key by Gson.
 */
package com.renvifen.api_common.models.my_profile

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
