/*
 * Pairs an API key with a code, both nullable.
 */
package com.renvifen.api_common.models

data class SalesInfo(
    val apiKey: String?,
    val code: String?
)
