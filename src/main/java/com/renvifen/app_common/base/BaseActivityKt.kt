/*
 * Keys for the saved auth tokens and the name of the common preferences file.
 */
package com.renvifen.app_common.base

const val EXTRA_BEARER_TOKEN = "EXTRA_BEARER_TOKEN"
const val EXTRA_REFRESH_TOKEN = "EXTRA_REFRESH_TOKEN"

const val SHARED_PREF_COMMON = "SHARED_PREF_COMMON"
