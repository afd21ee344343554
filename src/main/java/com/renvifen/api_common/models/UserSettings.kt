/*
 * Immutable record whose every field is nullable, so readers must handle absent values.
 */
package com.renvifen.api_common.models

data class UserSettings(
    val instanceName: String?,
    val memberName: String?,
    val memberEmail: String?,
    val lastLogin: String?,
    val children: List<Child>?,
    val photoPath: String?,
)
