/*
 * Data class holding a single display name, which may be null.
 */
package com.renvifen.api_common.models

data class Staff(
    val displayName: String?
)
