/*
 * Holds one tenant's id, base URL, optional image URL, label and Keycloak config.
 */
package com.renvifen.api_common.models

data class Tenant(
    var tenantId: String, var baseUrl: String, var imageUrl: String?,
    var label: String, var keycloakConfig: KeycloakConfig,
)
