/*
 * Describes one course with its organization, schedule, application window, survey template, type
 * and status; only id is non-null.
 */
package com.renvifen.api_common.models

/**
 * seatsLeft, durationInHours and maxParticipants are held as strings, not numbers.
 */
data class SingleCourses(
    val id: Long,
    val organization: Organization?,
    val name: String?,
    val dateTime: String?,
    val place: String?,
    val seatsLeft: String?,
    val applicationStart: String?,
    val applicationEnd: String?,
    val applicationType: ApplicationType?,
    val surveyTemplate: SurveyTemplate?,
    val type: CourseType?,
    val status: SingleCourseStatus?,
    val durationInHours: String?,
    val description: String?,
    val dateTo: String?,
    val maxParticipants: String?
)
