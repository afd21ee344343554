/*
 * Groups realm, url and client id; all are var, so holders can reassign them.
 */
package com.renvifen.api_common.models

data class KeycloakConfig(
    var realm: String,
    var url: String,
    var clientId: String
)
