/*
 * Immutable record of id, name and selection flag; copy() gives a changed selection state.
 */
package com.renvifen.api_common.models

data class AvailabilityDays(
    val id: Long,
    val name: String,
    val isSelected: Boolean,
)
