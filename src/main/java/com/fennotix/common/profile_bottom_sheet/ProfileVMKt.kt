/*
 * Constants for the profile sheet; ROLES_TRASH_HOLD caps the roles shown directly.
 */
package com.fennotix.common.profile_bottom_sheet

const val BACKSLASH = "\n"

const val ROLES_TRASH_HOLD = 3
