/*
 * Callback for check-state changes, identifying the source by an Int.
 */
package com.renvifen.app_common.extensions

interface DombaCheckListener {
    fun onCheckChangeListener(buttonView: Int, isChecked: Boolean)
}
