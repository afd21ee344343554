package com.renvifen.api_common.authenticator

/**
 * Const variables used for token retries
 *
 */
const val TOKEN_PARTIAL_URL = "api/security/JWTLogin"

/**
 * OAuth2 grant type sent to the Keycloak token endpoint.
 */
const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
