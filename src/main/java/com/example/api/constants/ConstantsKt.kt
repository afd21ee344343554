/*
 * Shared separators, placeholder values and a hex color string; JvmName sets the Java class name
 * to ConstantsKt.
 */
@file:JvmName("ConstantsKt")

package com.example.api.constants

const val COMMA = ", "

const val SPACE = " "

const val UNDER_SCORE = "_"

const val  EMPTY_STRING = ""

const val INIT_INT = -1

const val INIT_LONG = -1L

const val HASH_BLACK = "#081229"

const val SLASH = "/"
