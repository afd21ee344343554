/*
 * Plain value holder for in-app rating settings; every field is nullable.
 */
package com.renvifen.api_common.models

data class InAppRating(
    val isEnabled: Boolean?,
    val sessionNumber: Long?,
    val requestRateDays: Long?,
    val developerMailAndroid: String?,
)
