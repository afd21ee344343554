/*
 * Generic selection callback passing an adapter id and the chosen item.
 */
package com.renvifen.app_common.extensions

interface DombaSpinnerListener<T> {
    fun onItemSelected(adapterId: Int, item: T)
}
