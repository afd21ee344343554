/*
 * Callback that receives a page position as an Int.
 */
package com.renvifen.app_common.extensions

interface DombaPageChangedListener {
    fun onPageChanged(position: Int)
}
