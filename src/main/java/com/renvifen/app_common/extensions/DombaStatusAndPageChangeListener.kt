/*
 * Combines status-change and page-change callbacks in one interface.
 */
package com.renvifen.app_common.extensions

interface DombaStatusAndPageChangeListener {
    fun onStatusChange(state: Int)
    fun onPageChanged(position: Int)
}
