/*
 * Gson fills each nullable field from its same-named JSON key.
 */
package com.renvifen.api_common.models

import com.google.gson.annotations.SerializedName

data class RegStatus(
    @SerializedName("code")
    val code: Any?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("displayName")
    val displayName: Any?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("nameKey")
    val nameKey: String?
)
