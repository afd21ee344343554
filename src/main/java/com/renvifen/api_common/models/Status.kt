/*
 * Describes a status by id and name, with its color kept as a string.
 */
package com.renvifen.api_common.models

data class Status(
    val id: Long,
    val name: String,
    val color: String
)
