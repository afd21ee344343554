/*
 * Bundles auth and refresh tokens with tenant, tenant id, realm, client id and auth URL values in
 * mutable properties.
 */
package com.example.api.models

data class JWTModel(
    var authToken: String,
    var refreshToken: String,
    var tenant: String,
    var tenantId: String,
    var authUrl: String,
    var realm: String,
    var clientId: String,
)
