/*
 * Immutable data class holding one boolean configuration flag, compared by value.
 */
package com.renvifen.api_common.models

data class AppConfig(
    val registrationItemsOnPersonalProfile: Boolean
)
