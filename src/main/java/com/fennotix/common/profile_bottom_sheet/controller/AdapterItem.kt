/*
 * Carries the values that ProfileController turns into one profile row; only selected is mutable.
 */
package com.fennotix.common.profile_bottom_sheet.controller

data class AdapterItem(
    val id: Long,
    val userSettingId: Long,
    var selected: Boolean,
    val showRestRoles: Boolean,
    val title: String,
    val roles: String,
    val restRoles: String,
    val url: String
)
