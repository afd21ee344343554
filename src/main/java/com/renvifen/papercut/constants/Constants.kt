/*
 * Shared default constants for int, long, flag and string values.
 */
package com.renvifen.papercut.constants

const val INIT_FLAG = -100441
const val INIT_INT = -1
const val INIT_LONG = -1L
const val EMPTY_STRING = ""
