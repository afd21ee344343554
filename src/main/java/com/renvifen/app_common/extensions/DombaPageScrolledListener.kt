/*
 * Callback for page scroll progress: position, fractional offset and pixel offset.
 */
package com.renvifen.app_common.extensions

interface DombaPageScrolledListener {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
}
