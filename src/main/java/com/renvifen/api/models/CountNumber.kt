/*
 * Wraps one nullable count, so an absent number stays null rather than zero.
 */
package com.renvifen.api.models

data class CountNumber(
    val number: Int?
)
