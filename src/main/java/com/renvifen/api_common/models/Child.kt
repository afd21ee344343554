/*
 * Pairs a member's name and email; either may be null.
 */
package com.renvifen.api_common.models

data class Child(
    val memberName: String?,
    val memberEmail: String?
)
