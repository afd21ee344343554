package com.renvifen.api.models

import com.google.gson.annotations.SerializedName

/**
 * Keycloak token response; only the two tokens are used.
 */
data class Auth(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String
)
