/*
 * Holds a user's id, first name and last name as strings.
 */
package com.renvifen.api_common.models

data class ItemUserRemote(
    val userId: String,
    val firstName: String,
    val lastName: String
)
