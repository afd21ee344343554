/*
 * Holds an access and refresh token pair, which Gson maps from the snake_case access_token and
 * refresh_token JSON fields.
 */
package com.example.api.models

import com.google.gson.annotations.SerializedName

data class ExchangeJWT(
    @SerializedName("access_token")
    var authToken: String,
    @SerializedName("refresh_token")
    var refreshToken: String
)
