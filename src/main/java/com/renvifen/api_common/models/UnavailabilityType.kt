/*
 * Plain immutable record of five values, with generated equality and copy.
 */
package com.renvifen.api_common.models

data class UnavailabilityType(
    val id: Long,
    val name: String,
    val displayName: String,
    val nameKey: String,
    val orderNumber: Int
)
