/*
 * Callback that receives a status value as an Int.
 */
package com.renvifen.app_common.extensions

interface DombaStatusChangedListener {
    fun onStatusChange(status: Int)
}
