/*
 * Wraps a nullable list of results with a size held as a string.
 */
package com.renvifen.api_common.models

data class BasePaginateDataList<T>(
    val result: List<T>?,
    val size: String
)
