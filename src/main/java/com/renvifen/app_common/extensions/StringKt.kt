/*
 * Uppercases the first character and keeps the rest; needs a non-empty string.
 */
package com.renvifen.app_common.extensions

fun String.capitalizeFirst() =
    substring(0, 1).toUpperCase() + substring(1)
