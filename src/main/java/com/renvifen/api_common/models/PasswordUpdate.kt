/*
 * Groups a keycloakId, clientId and redirectUri for a password update as one value.
 */
package com.renvifen.api_common.models

data class PasswordUpdate(
    val keycloakId: String,
    val clientId: String,
    val redirectUri: String
)
