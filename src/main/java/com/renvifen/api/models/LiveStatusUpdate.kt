/*
 * Carries a live status string and a Long UTC timestamp.
 */
package com.renvifen.api.models

data class LiveStatusUpdate(
    val liveStatus: String,
    val dateTimeUTC: Long
)
