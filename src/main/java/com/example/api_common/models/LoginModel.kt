package com.example.api_common.models

/**
 * Body of the JWT login request.
 */
data class LoginModel(
    val username: String,
    val password: String
)
