/*
 * Holds only an application type's optional display name.
 */
package com.renvifen.api_common.models

data class ApplicationType(
    val displayName: String?
)
