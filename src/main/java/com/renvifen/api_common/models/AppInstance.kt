/*
 * Pairs an optional app name with an optional link; either may be null.
 */
package com.renvifen.api_common.models

data class AppInstance(
    val appName: String?,
    val link: String?
)
