/*
 * Pairs a required display name with a required email address.
 */
package com.renvifen.api_common.models

data class Recipient(
    val displayName: String,
    val email: String,
)
