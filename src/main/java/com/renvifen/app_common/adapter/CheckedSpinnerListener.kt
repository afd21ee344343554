/*
 * Callback that receives the adapter's whole item list after any checkbox in it changes.
 */
package com.renvifen.app_common.adapter

interface CheckedSpinnerListener {
    fun spinnerItemChanged(data: List<SpinnerData>)
}
