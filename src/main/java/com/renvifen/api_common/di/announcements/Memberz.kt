/*
 * Holds nullable user settings with the currently selected email address.
 */
package com.renvifen.api_common.di.announcements

import com.renvifen.api_common.models.UserSettings

data class Memberz(val userSettings: UserSettings?, val currentSelectedEmail: String?)
