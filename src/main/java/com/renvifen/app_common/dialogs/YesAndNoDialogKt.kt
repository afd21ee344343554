package com.renvifen.app_common.dialogs

// argument keys
const val EXTRA_TITLE: String = "EXTRA_TITLE"
const val EXTRA_MESSAGE: String = "EXTRA_MESSAGE"
const val EXTRA_ID: String = "EXTRA_ID"
/**
 * Not read by the dialogs in this package.
 */
const val EXTRA_COMMENT_ID: String = "EXTRA_COMMENT_ID"

// codes for the option the user has selected
const val USER_ACTION_YES: Int = 0
/**
 * Not used by YesAndNoDialog, which reports the choice as a Boolean.
 */
const val USER_ACTION_NO: Int = 1
