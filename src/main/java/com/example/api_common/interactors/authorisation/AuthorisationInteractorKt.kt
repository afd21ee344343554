/*
 * Defines constants for Keycloak token requests and compiles them into a Java class named
 * AuthorisationInteractorKt.
 */
@file:JvmName("AuthorisationInteractorKt")

package com.example.api_common.interactors.authorisation

const val REALM_STUB = "REALM_STUB"

/**
 * Built at compile time, so the realm segment holds the literal REALM_STUB text.
 */
const val KEY_CLOAK_URL = "/realms/$REALM_STUB/protocol/openid-connect/token"
private const val AUTH_PASSWORD = "password"
const val APP_NAME = "mcomet"
