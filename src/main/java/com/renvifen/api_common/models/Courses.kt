/*
 * One course event; only id, name and start date are required, while place, status and badge
 * colour may be null.
 */
package com.renvifen.api_common.models

data class Courses(
    val eventId: Long,
    val eventName: String,
    val eventPlace: String?,
    val eventSubType: String?,
    val organization: String?,
    val eventDateFrom: String,
    val eventParticipantStatus: String?,
    val statusBadgeColor: String?
)
