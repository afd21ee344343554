/*
 * Holds an organization's numeric id, name and display name as one value.
 */
package com.renvifen.api_common.models

data class Organization(
    val id: Long,
    val name: String,
    val displayName: String
)
