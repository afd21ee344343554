/*
 * Carries a single attendance string, which may be null.
 */
package com.renvifen.api.models

data class Attendance(
    val attendance: String?
)
