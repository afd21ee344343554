package com.renvifen.api.models

/**
 * Preference list from the app repository; the splash screen compares the last valid Android version
 * with the build number.
 */
data class AppRepoPreferences(
    val androidLastValidVersion: String?
)
