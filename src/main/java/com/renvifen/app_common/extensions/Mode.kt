/*
 * Light and dark modes, each carrying an integer flag of 0 or 1.
 */
package com.renvifen.app_common.extensions

enum class Mode(val flag: Int) {
    LIGHT(0),
    DARK(1)
}
