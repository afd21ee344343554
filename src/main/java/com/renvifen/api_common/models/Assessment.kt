/*
 * Immutable record with a required numeric id and three nullable text fields.
 */
package com.renvifen.api_common.models

data class Assessment(
    val id: Long,
    val name: String?,
    val eventName: String?,
    val description: String?
)
