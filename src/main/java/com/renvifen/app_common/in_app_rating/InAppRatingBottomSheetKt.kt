/*
 * Declares a string constant whose value matches its own name.
 */
package com.renvifen.app_common.in_app_rating

const val EXTRA_SCREEN_NAME = "EXTRA_SCREEN_NAME"
