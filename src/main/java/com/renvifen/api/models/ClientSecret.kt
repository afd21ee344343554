/*
 * Pairs a required client secret with an optional API key.
 */
package com.renvifen.api.models

data class ClientSecret(
    val client_secret: String,
    val apiKey: String?
)
