/*
 * Carries one attendance string that, unlike Attendance, cannot be null.
 */
package com.renvifen.api.models

data class AttendanceUpdate(
    val attendance: String
)
