/*
 * Holds a single Long timestamp value with data-class equality.
 */
package com.renvifen.api.models

data class TimeDateUpdate(
    val dateTimeUTC: Long
)
